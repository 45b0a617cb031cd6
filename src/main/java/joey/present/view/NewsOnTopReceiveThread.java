/*
 * Receives datagrams on the service socket while service.running holds and extracts the text
 * between the first "[" and the first "]". When that text differs from the last one seen, it hands
 * it to the handler under "message".
 */
package joey.present.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class NewsOnTopReceiveThread extends Thread {

	NewsOnTopReceiveThread(NewsOnTopService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	private long period = 10000;
	final NewsOnTopService service;
	Handler handler;

	@Override
	public final void run() {
		while (this.service.running) {
			try {
				this.service.socket.receive(this.service.receivePacket);
				// Each received packet lowers the shared missedCount by one, before any parsing.
				this.service.missedCount--;
				// Only this packet's bytes are decoded, not what an earlier one left in the buffer.
				String message = new String(this.service.receivePacket.getData(), 0,
						this.service.receivePacket.getLength(), "UTF-8");

				if ((message.indexOf("[") < 0) || (message.indexOf("]") < 0)) {
					continue;
				}
				// For "x[abc]y" this keeps "abc"; if "]" comes before "[", substring throws and
				// the catch drops the packet.
				message = message.substring(1 + message.indexOf("["),
						message.indexOf("]"));
				if (!message.equals(service.lastMessage)) {
					Message msg = handler.obtainMessage();
					Bundle data = new Bundle();
					data.putString("message", message);
					msg.setData(data);
					handler.sendMessage(msg);
				}
				// lastMessage is updated even when nothing was sent, so only changed text reaches
				// the handler; every exception is swallowed and the loop goes on.
				service.lastMessage = message;
			} catch (Exception ex) {
			}
		}
	}
}
