/*
 * Lists silver-trading news articles and shows one in a dialog when tapped. onCreate starts
 * SilverNewsLoadTask on a news-list URL through loadNews. showNews converts newsData, a list of
 * NewsItem, into row maps for SilverNewsAdapter and installs a click listener that reads those
 * same rows back. showAlert offers one button, and pressing it also closes the activity.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joey.present.model.NewsItem;
import joey.present.util.UserStore;
import tj.goldforeigncurrency.R;

public class SilverStrategy extends Activity {
	private ListView newsListView;

	List newsData;
	private TextView titleView;
	private final String typeKey = "newsType";
	private final String headKey = "newsTypeHead";
	private final String timeKey = "newsTypeTime";
	List newsRows;
	ProgressDialog progressDialog;
	private SilverNewsAdapter newsAdapter;
	UserStore session = new UserStore();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.silverstrategy);
		Bundle extras = getIntent().getExtras();
		// Requires the intent to carry extras; StartView sends "1" under this key.
		String newsType = extras.getString("newstype");
		titleView = (TextView) findViewById(R.id.title);
		newsListView = (ListView) findViewById(R.id.newslistview);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("取得数据...");
		progressDialog.setTitle("请等待");
		progressDialog.setCancelable(true);
		titleView.setText("炒银策略");
		// This load always runs, whatever newstype is.
		loadNews("http://zb.quotes.example/interface/newslist.jsp?sortid=2");
		// With "0" a second task starts for the same URL; with StartView's "1" only the load above
		// runs.
		if ("0".equals(newsType)) {
			titleView.setText("炒银策略");
			loadNews("http://zb.quotes.example/interface/newslist.jsp?sortid=2");
		}
	}

	private void loadNews(String url) {
		// The URL goes in the first slot of the task's argument array; the other two are null.
		SilverNewsLoadTask task = new SilverNewsLoadTask(this);
		task.execute(new String[] { url, null, null });
	}

	void hideProgress() {
		// Dismisses only a dialog that is currently visible, so calling it twice is harmless.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	void showProgress() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Created with this activity when the instance is constructed, before onCreate.
	 */
	final Handler handler = new SilverStrategyHandler(this);

	public final void showNews() {
		// While newsData is null nothing changes on screen.
		if (newsData != null) {
			newsRows = new ArrayList();
			for (int i = 0; i < newsData.size(); i++) {
				Map item = new HashMap();
				NewsItem newsItem = (NewsItem) newsData.get(i);
				// These keys are the ones the click listener below reads back, so they must stay
				// in step with it.
				item.put("newsTypeHead", newsItem.getTitle());
				item.put("newsTypeTime", newsItem.getTime());
				item.put("newsCont", newsItem.getContent());
				newsRows.add(item);

			}
			newsAdapter = new SilverNewsAdapter(SilverStrategy.this,
					SilverStrategy.this, newsRows);
			newsListView.setAdapter(newsAdapter);
			newsListView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Reads the newsRows field at click time, so after another showNews call it
					// sees the rebuilt rows.
					Map item = (Map) newsRows.get(position);
					final String newscontent = (String) item.get("newsCont");
					final String newstitle = (String) item.get("newsTypeHead");
					// A title T and content C give "T", a blank line, "C", then two trailing
					// newlines.
					String message = newstitle + "\n" + "\n" + newscontent
							+ "\n" + "\n";
					AlertDialog.Builder builder = new AlertDialog.Builder(
							SilverStrategy.this);
					builder.setTitle("炒银资讯");
					builder.setMessage(message);
					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();

				}
			});
			newsAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Unlike the item dialog, confirming here also finishes the activity.
	 */
	protected final void showAlert(String title, String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				SilverStrategy.this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setNegativeButton("确认",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
		builder.create().show();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbtn:
			finish();
			break;
		}
	}
}
