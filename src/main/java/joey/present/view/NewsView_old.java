package joey.present.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;
import java.net.URL;
import java.util.List;
import joey.present.util.UserStore;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class NewsView_old extends Activity {
	List bannerList, dotViews, imageViews, newsItems, newsList;
	Bitmap bannerBitmap;
	Handler imageHandler, handler;
	TextView titleView;
	ViewPager viewPager;
	int currentPage, previousPage;
	boolean page1Pending, page2Pending;
	URL url;
	String urlString, linkPrefix, category, errorMessage;
	UserStore parser = new UserStore();
	Button selectedButton;
	ProgressDialog progressDialog;
	NewsThread loadThread;

	void initBanner() {
	}

	void onInitialized() {
	}

	void showAlert(String title, String message) {
	}

	void hideProgress() {
	}

	void showNews(String category, boolean more) {
	}
}
