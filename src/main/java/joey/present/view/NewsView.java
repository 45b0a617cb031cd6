package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import java.net.URL;
import java.util.List;
import joey.present.util.ApiService;
import joey.present.util.UserStore;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class NewsView extends Activity {
	ApiService logger = ApiService.getInstance();
	BaseAdapter adapter;
	Bitmap bitmap, image;
	String category, errorMessage, errorText, newsType, selectedType, urlString, baseUrl, prefix;
	int currentIndex, currentPosition;
	boolean pendingFirst, pendingSecond;
	List dots, imageViews, newsData, newsItems, newsList, newsMaps, pagerData, pages;
	Handler handler, imageHandler;
	ListView listView;
	NewsLoadThread loadThread;
	ProgressDialog loadingDialog;
	View loadingView;
	UserStore parser = new UserStore();
	Button selectedButton;
	TextView titleView;
	URL url;
	ViewPager viewPager;

	void initData() throws Exception {
	}

	void loadNews(Object url, boolean more) throws Exception {
	}

	void refreshNews(Object url, boolean more) throws Exception {
	}

	void refreshNews() {
	}

	void loadTab1() {
	}

	void loadTab2() {
	}

	void loadTab3() {
	}

	void loadTab4() {
	}

	void loadTab5() {
	}

	void loadTab6() {
	}

	void loadTab7() {
	}

	void loadTab8() {
	}

	void showLoading() {
	}

	void showError(String title, String message) {
	}

	void updateView() {
	}

	void loadNewsList(String type, boolean more) {
	}

	void updateNews() {
	}

	void updateDaren() {
	}

	void updateGoldShow() {
	}

	void updateSilverShow() {
	}
}
