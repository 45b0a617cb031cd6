/*
 * Lists prices for the market key passed in the starting intent and keeps them current from a UDP
 * push feed. onCreate starts a PriceLoadThread that reports to handler, plus a receiver thread
 * that opens a socket, sends one heartbeat, starts HeartbeatThread and posts each pushed price
 * record to handler with total 3. handler runs on the main thread: on total 1 or 4 it swaps in
 * prices, on 2 it alerts with errorMessage, and on 3 it patches the matching row. onDestroy ends
 * the receiver by clearing running and closing the socket.
 */
package joey.present.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import joey.present.util.HttpUtil;
import tj.goldforeigncurrency.R;

/**
 * Price list of the market chosen in SelectView (extras selectkey, title); live prices come from
 * the UDP push server as "code,price"; a tap on a row opens its KLineView.
 */
public class PriceViewTTJ extends Activity {
	/** 推送服务器 */
	static final String PUSH_HOST = "push.quotes.example";
	/**
	 * Port on PUSH_HOST that the heartbeat and price datagrams go to and come from.
	 */
	static final int PUSH_PORT = 7010;

	String selected;
	String errorMessage;
	ProgressDialog progressDialog;
	DatagramSocket socket;
	DatagramPacket packet;
	boolean running;
	boolean received;
	/**
	 * Vector synchronises each call, so appends from the receiver thread are atomic one at a time.
	 */
	List records = new Vector();
	/**
	 * Filled by loadPrices with one map per line, holding the keys code, name, price and change.
	 */
	List prices;
	/**
	 * The list the adapter displays and the row tap reads; it is replaced by prices on each load.
	 */
	List rows = new ArrayList();
	private ListView listView;
	private SimpleAdapter adapter;

	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int total = msg.getData().getInt("total");
			if (total == 1 || total == 4) {
				// rows now shares the same maps as prices, so price pushes edit the loaded list
				// itself.
				rows = prices;
				adapter = new SimpleAdapter(PriceViewTTJ.this, rows, R.layout.pricelistitem,
						new String[] { "name", "price", "change" }, new int[] { R.id.name, R.id.price, R.id.change });
				listView.setAdapter(adapter);
				progressDialog.dismiss();
			} else if (total == 2) {
				new AlertDialog.Builder(PriceViewTTJ.this).setTitle("异常").setMessage(errorMessage)
						.setNegativeButton("确认", null).create().show();
			} else if (total == 3) {
				// 推送的新价格显示在其行中
				String[] record = msg.getData().getString("record").split(",");
				// All rows are scanned, so duplicate codes are all updated, with one redraw per
				// match.
				for (Object row : rows) {
					if (record[0].equals(((Map) row).get("code"))) {
						((Map) row).put("price", record[1]);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.priceview);
		selected = getIntent().getStringExtra("selectkey");
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		listView = (ListView) findViewById(R.id.pricelist);
		listView.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> view, View parent, int pos, long id) {
				// The list has no header row, so the tapped position indexes rows directly.
				Map row = (Map) rows.get(pos);
				Intent intent = new Intent(PriceViewTTJ.this, KLineView.class);
				intent.putExtra("code", (String) row.get("code"));
				intent.putExtra("name", (String) row.get("name"));
				startActivity(intent);
			}

		});

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("取得数据...");
		progressDialog.setTitle("请等待");
		progressDialog.setCancelable(true);
		progressDialog.show();
		PriceLoadThread loadThread = new PriceLoadThread(this, handler);
		// The refresh is requested before start so that the thread's first pass sees it.
		loadThread.requestRefresh();
		loadThread.start();

		// Set before the receiver starts so that its loop runs at least once.
		running = true;
		new Thread() {

			@Override
			public void run() {
				try {
					socket = new DatagramSocket();
					// The host is resolved on this background thread, not on the main thread.
					packet = new DatagramPacket(new byte[0], 0, InetAddress.getByName(PUSH_HOST), PUSH_PORT);
					// 先发一次心跳包，之后由心跳线程每10秒发送
					packet.setData("active,active".getBytes());
					socket.send(packet);
					new HeartbeatThread(PriceViewTTJ.this).start();
					// Datagrams longer than 1024 bytes are truncated to the buffer by receive.
					byte[] buf = new byte[1024];
					while (running) {
						// A fresh packet each pass resets its length to the full buffer, because
						// receive shrinks it to the last datagram's size.
						DatagramPacket update = new DatagramPacket(buf, buf.length);
						socket.receive(update);
						// Only the bytes actually received are decoded, so leftovers from a longer
						// earlier datagram are ignored.
						String record = new String(buf, 0, update.getLength(), "UTF-8");
						// 推送的快讯 "[text]" 不是价格
						if (record.startsWith("[")) {
							continue;
						}
						// Set only by a real price record, never by a bracketed news flash.
						received = true;
						records.add(record);
						Message msg = handler.obtainMessage();
						Bundle b = new Bundle();
						b.putInt("total", 3);
						b.putString("record", record);
						msg.setData(b);
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					// 离开画面时关闭套接字，接收随之结束
				}
			}

		}.start();
	}

	@Override
	protected void onDestroy() {
		// running is cleared first; closing the socket then makes the blocked receive throw, which
		// the receiver's catch swallows.
		running = false;
		// 套接字由接收线程打开
		if (socket != null) {
			socket.close();
		}
		super.onDestroy();
	}

	/** 取得行情清单: 每行 code,name,last,change */
	void loadPrices(String key) throws Exception {
		// The key is concatenated into the query as given, without encoding.
		String body = HttpUtil.get("http://hq.quotes.example/interface/price.jsp?key=" + key);
		if (body == null) {
			throw new Exception("无法取得数据");
		}
		List list = new ArrayList();
		// split drops trailing empty strings, so a final newline adds no row; a line with fewer
		// than four fields throws, and the exception goes to the caller.
		for (String line : body.split("\n")) {
			String[] fields = line.split(",");
			Map row = new HashMap();
			row.put("code", fields[0]);
			row.put("name", fields[1]);
			row.put("price", fields[2]);
			row.put("change", fields[3]);
			list.add(row);
		}
		// prices is assigned only after every line has parsed, so a failed load leaves the
		// previous list in place.
		prices = list;
	}
}
