/*
 * Home menu: each image button swaps to a pressed image on ACTION_DOWN, restores its normal image
 * on ACTION_UP and, for most buttons, starts another screen at that moment. Every listener returns
 * true, so it consumes the whole gesture and any click listener on these buttons would never fire;
 * ACTION_MOVE and ACTION_CANCEL change nothing. onCreate also checks connectivity once and warns
 * when no network is available, and onPause and onResume report the session to Umeng analytics.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;

import joey.present.util.ApiService;
import joey.present.util.UserStore;
import tj.goldforeigncurrency.R;

public class StartView extends Activity {

	private ImageButton newsButton;

	private ImageButton choiceButton;

	private ImageButton strategyButton;

	private ImageButton calendarButton;

	private ImageButton serviceButton;

	private ImageButton exitButton;

	private String lastValue = "";
	private UserStore session = new UserStore();

	private ApiService service = ApiService.getInstance();

	private ImageButton goldButton;

	private ImageButton silverButton;

	/**
	 * Messages sent here are dropped.
	 */
	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must precede setContentView, which is why it runs even before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startview);
		goldButton = (ImageButton) findViewById(R.id.goldmkbtn);
		// Sends the "gold" kind, the only one for which SelectView fills its list.
		goldButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					goldButton.setImageResource(R.drawable.btngoldmkpress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					goldButton.setImageResource(R.drawable.btngoldmk);

					Intent intent = new Intent(StartView.this, SelectView.class);
					intent.putExtra("started", "gold");
					StartView.this.startActivity(intent);

				}
				return true;
			}
		});
		choiceButton = (ImageButton) findViewById(R.id.mychoicebtn);
		// Sends "mychoice", a kind for which SelectView adds no rows.
		choiceButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					choiceButton.setImageResource(R.drawable.btnmychoicepress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					choiceButton.setImageResource(R.drawable.btnmychoice);

					Intent intent = new Intent(StartView.this, SelectView.class);
					intent.putExtra("started", "mychoice");
					StartView.this.startActivity(intent);

				}
				return true;
			}
		});

		newsButton = (ImageButton) findViewById(R.id.newsbtn);
		// Opens NewsView with "news" as the started kind.
		newsButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					newsButton.setImageResource(R.drawable.btnnewspress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					newsButton.setImageResource(R.drawable.btnnews);
					Intent intent = new Intent(StartView.this, NewsView.class);
					intent.putExtra("started", "news");
					StartView.this.startActivity(intent);

				}
				return true;
			}
		});

		calendarButton = (ImageButton) findViewById(R.id.iconcalendarbtn);
		// Uses the touched view v rather than the calendarButton field, so this listener keeps
		// working after the field is pointed at another button below.
		calendarButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((ImageButton) v)
							.setImageResource(R.drawable.btniconcalendarpress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					((ImageButton) v).setImageResource(R.drawable.btniconcalendar);
					StartView.this.startActivity(new Intent(StartView.this,
							CalendarView.class));
				}
				return true;
			}
		});
		strategyButton = (ImageButton) findViewById(R.id.tradingstrategybtn);
		// Opens tradingstrategyNewView with the started kind "kdnn".
		strategyButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					strategyButton
							.setImageResource(R.drawable.btnreportcoursepress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					strategyButton
							.setImageResource(R.drawable.btnreportcourse);
					Intent intent = new Intent(StartView.this,
							tradingstrategyNewView.class);
					intent.putExtra("started", "kdnn");
					StartView.this.startActivity(intent);
				}
				return true;
			}
		});
		// From here on calendarButton refers to the online-trading button; its ACTION_UP only
		// restores the normal image and starts nothing.
		calendarButton = (ImageButton) findViewById(R.id.onlinetradingbtn);
		calendarButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					calendarButton
							.setImageResource(R.drawable.btnopentradingpress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					calendarButton.setImageResource(R.drawable.btnopentrading);
					
				}
				return true;
			}
		});
		serviceButton = (ImageButton) findViewById(R.id.customerservicebtn);
		// Like the online-trading button, this one only swaps images and opens no screen.
		serviceButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					serviceButton
							.setImageResource(R.drawable.btncustomerservicepress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					serviceButton
							.setImageResource(R.drawable.btncustomerservice);
					
				}
				return true;
			}
		});

		// 炒银策略
		silverButton = (ImageButton) findViewById(R.id.silverbtn);
		// Passes newstype "1", so SilverStrategy performs only its single unconditional load.
		silverButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					silverButton.setImageResource(R.drawable.btntuiupress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					silverButton.setImageResource(R.drawable.btntuiup);
					Intent intent = new Intent(StartView.this,
							SilverStrategy.class);
					intent.putExtra("newstype", "1");
					StartView.this.startActivity(intent);
				}
				return true;
			}
		});

		// Touch handling for the ranking button lives in StartTouchListener, which receives this
		// activity.
		findViewById(R.id.rankingbtn).setOnTouchListener(new StartTouchListener(this));

		exitButton = (ImageButton) findViewById(R.id.exitsoftbtn);
		// Sends the user to the home screen, then kills this app's own process, which ends all its
		// activities at once instead of finishing them one by one.
		exitButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					exitButton.setImageResource(R.drawable.btnexitappbtnpress);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					exitButton.setImageResource(R.drawable.btnexitappbtn);
					final Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					startActivity(intent);
					android.os.Process.killProcess(android.os.Process
							.myPid());
				}
				return true;
			}
		});

		// Stays false when there is no active network, so a missing network and an unavailable one
		// both lead to the warning.
		boolean connected = false;
		NetworkInfo networkInfo;
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo != null) {
			connected = networkInfo.isAvailable();
		}
		if (!connected) {
			// The dialog cannot be dismissed with back; its confirm button only closes it, and the
			// menu stays usable offline.
			new AlertDialog.Builder(this)
					.setTitle("注意：")
					.setCancelable(false)
					.setMessage("无法加载数据,请检查网络连接")
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							}).create().show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so Umeng analytics can measure how long this screen is
		// in the foreground.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
