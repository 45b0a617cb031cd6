/*
 * Runs a loop while priceView.running holds: it waits interval ms (10 000), clears
 * priceView.received, then sends "active,active" through the view's shared packet and socket. It
 * then empties priceView.records once it holds more than 50 entries. Send errors are dropped and
 * the loop goes on.
 */
package joey.present.view;

final class HeartbeatThread extends Thread {

	final PriceViewTTJ priceView;

	/** 心跳包间隔时间 */
	private long interval = 10000;

	HeartbeatThread(PriceViewTTJ priceViewTTJ) {
		this.priceView = priceViewTTJ;
	}

	public final void run() {
		while (this.priceView.running) {
			try {
				HeartbeatThread.sleep(interval);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			this.priceView.received = false;
			// 发送心跳包
			String msg = "active,active";
			byte[] buf = msg.getBytes();
			try {
				this.priceView.packet.setData(buf);
				this.priceView.socket.send(this.priceView.packet);
			} catch (Exception ex) {
			}
			if( this.priceView.records != null && this.priceView.records.size() > 50 ){
				this.priceView.records.clear();
			}
		}
	}
}
