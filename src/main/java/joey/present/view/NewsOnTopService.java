package joey.present.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/** Skeleton: members its callers use; the owning issue fills in the screen. */
public class NewsOnTopService extends Service {
	DatagramSocket socket;
	DatagramPacket sendPacket;
	DatagramPacket receivePacket;
	boolean running;
	int missedCount;
	String lastMessage;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
