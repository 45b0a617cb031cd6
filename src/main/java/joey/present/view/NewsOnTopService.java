/*
 * Keeps a UDP link to the push server named by PriceViewTTJ.PUSH_HOST and PUSH_PORT. onCreate
 * opens the socket on a background thread, sends one heartbeat, and starts
 * NewsOnTopHeartbeatThread and NewsOnTopReceiveThread, both of which are given the service itself.
 * onDestroy clears running and closes the socket.
 */
package joey.present.view;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Started with the app: shows each news flash "[text]" of the push server once as a long toast.
 */
public class NewsOnTopService extends Service {
	DatagramSocket socket;
	DatagramPacket sendPacket;
	DatagramPacket receivePacket;
	boolean running;
	int missedCount;
	String lastMessage;

	@Override
	public void onCreate() {
		super.onCreate();
		final Handler handler = new NewsOnTopToastHandler(this);
		running = true;
		// Network work runs off the main thread, where Android refuses it.
		new Thread() {

			@Override
			public void run() {
				try {
					socket = new DatagramSocket();
					sendPacket = new DatagramPacket(new byte[0], 0,
							InetAddress.getByName(PriceViewTTJ.PUSH_HOST), PriceViewTTJ.PUSH_PORT);
					// A 1024-byte buffer; a longer datagram is cut to that length.
					receivePacket = new DatagramPacket(new byte[1024], 1024);
					// 先发一次心跳包，之后由心跳线程每8秒发送
					sendPacket.setData("active,active".getBytes());
					socket.send(sendPacket);
					new NewsOnTopHeartbeatThread(NewsOnTopService.this).start();
					new NewsOnTopReceiveThread(NewsOnTopService.this, handler).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}.start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new NewsOnTopBinder(this);
	}

	@Override
	public void onDestroy() {
		running = false;
		// socket is null if the setup thread has not created it yet. Closing it also ends a
		// blocked receive with a SocketException.
		if (socket != null) {
			socket.close();
		}
		super.onDestroy();
	}
}
