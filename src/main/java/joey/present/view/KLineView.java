/*
 * Draws candlesticks for the instrument in the code extra. An interval button's listener picks the
 * interval. loadData fetches comma-separated lines for code and timeframe and parses them into
 * candles. handler hands candles to the KLineChart view and redraws when a load reports 1 or 4, or
 * shows errorText on 2. onCreate clicks the day button once, then starts KLineRefreshThread while
 * running is true.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import joey.present.util.HttpUtil;
import tj.goldforeigncurrency.R;

/**
 * Candle chart of one instrument (extras code, name) for the interval of the selected button:
 * 5 minutes, day, week or month; reloaded every ten seconds while the screen is open.
 */
public class KLineView extends Activity {
	/**
	 * Sent as the type query value by loadData.
	 */
	String timeframe;
	long span;
	Button currentButton;
	ProgressDialog progressDialog;
	KLineLoadThread loadThread;
	/** 品种代码 */
	String code;
	String errorText;
	/**
	 * Set to true just before the refresh thread starts and to false in onDestroy; it is the only
	 * stop signal this class gives that thread.
	 */
	boolean running;
	/**
	 * Each element is a float[4] of open, high, low and close, as loadData builds it.
	 */
	List candles;
	KLineChart chart;

	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int total = msg.getData().getInt("total");
			if (total == 1 || total == 4) {
				progressDialog.dismiss();
				// The chart gets the same list object; it is not copied.
				chart.candles = candles;
				chart.invalidate();
			} else if (total == 2) {
				new AlertDialog.Builder(KLineView.this).setTitle("异常").setMessage(errorText)
						.setNegativeButton("确认", null).create().show();
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.klineview);
		code = getIntent().getStringExtra("code");
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
		chart = new KLineChart(this);
		((FrameLayout) findViewById(R.id.klinechart)).addView(chart);
		findViewById(R.id.kline5m).setOnClickListener(new FiveMinuteIntervalClickListener(this));
		findViewById(R.id.klineday).setOnClickListener(new DayIntervalClickListener(this));
		findViewById(R.id.klineweek).setOnClickListener(new WeekIntervalClickListener(this));
		findViewById(R.id.klinemonth).setOnClickListener(new MonthIntervalClickListener(this));
		// 初始选中日K: 由日K按钮载入
		currentButton = (Button) findViewById(R.id.kline5m);
		// performClick runs the day button's listener at once, on this thread.
		findViewById(R.id.klineday).performClick();
		running = true;
		new KLineRefreshThread(this, handler).start();
	}

	@Override
	protected void onDestroy() {
		running = false;
		super.onDestroy();
	}

	void clearKLine() {
		// An empty list makes onDraw skip every candle, which leaves a blank chart.
		chart.candles = new ArrayList();
		chart.invalidate();
	}

	/** 取得K线: 每行 time,open,high,low,close */
	void loadData(String code) throws Exception {
		String body = HttpUtil.get("http://hq.quotes.example/interface/kline.jsp?code=" + code + "&type=" + timeframe);
		// HttpUtil.get answers null for any failure, which becomes this exception.
		if (body == null) {
			throw new Exception("无法取得数据");
		}
		List list = new ArrayList();
		// Each line needs five comma-separated fields, and the first one (time) is dropped:
		// "t,10,12,9.5,11" gives {10, 12, 9.5, 11}. A shorter line, a non-number or an empty body
		// throws, and candles keeps its previous list.
		for (String line : body.split("\n")) {
			String[] fields = line.split(",");
			list.add(new float[] { Float.parseFloat(fields[1]), Float.parseFloat(fields[2]),
					Float.parseFloat(fields[3]), Float.parseFloat(fields[4]) });
		}
		candles = list;
	}

	/** 蜡烛图: 阳线红色，阴线绿色 */
	static class KLineChart extends View {
		List candles = new ArrayList();
		final Paint paint = new Paint();

		KLineChart(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// The highest high and the lowest low across all candles set the vertical range.
			float high = -Float.MAX_VALUE, low = Float.MAX_VALUE;
			for (Object o : candles) {
				high = Math.max(high, ((float[]) o)[1]);
				low = Math.min(low, ((float[]) o)[2]);
			}
			// Each candle gets an equal slice of the width.
			float width = getWidth() / (float) candles.size();
			// Pixels per price unit, with y = (high - price) * scale. For high 12 and low 9.5 on a
			// 250-pixel view, scale is 100, so a close of 11 sits at y 100 and the low at 250.
			float scale = getHeight() / (high - low);
			for (int i = 0; i < candles.size(); i++) {
				float[] c = (float[]) candles.get(i);
				// A close at or above the open is drawn red; a close below it is green.
				paint.setColor(c[3] >= c[0] ? Color.RED : Color.rgb(0, 160, 0));
				float x = width * i + width / 2;
				// The wick runs from the candle's high to its low through the middle of its slice.
				canvas.drawLine(x, (high - c[1]) * scale, x, (high - c[2]) * scale, paint);
				// The body spans open to close, one pixel in from each side of the slice. One
				// pixel is added to its height, so a candle whose open equals its close still
				// shows.
				canvas.drawRect(width * i + 1, (high - Math.max(c[0], c[3])) * scale, width * (i + 1) - 1,
						(high - Math.min(c[0], c[3])) * scale + 1, paint);
			}
		}
	}
}
