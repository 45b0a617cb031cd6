package joey.present.view;

/**
 * Sends "active,active" every eight seconds, reusing the service's send packet, until the service
 * stops running or the thread is interrupted. Send errors are dropped.
 */
final class NewsOnTopHeartbeatThread extends Thread {

	NewsOnTopHeartbeatThread(NewsOnTopService service) {
		this.service = service;
	}

	final NewsOnTopService service;

	@Override
	public final void run() {
		while (service.running) {
			try {
				Thread.sleep(8000);
			} catch (InterruptedException e) {
				return;
			}

			String s = "active,active";
			// The default platform charset is used for the bytes.
			byte[] buffer = s.getBytes();
			try {
				service.sendPacket.setData(buffer);
				service.socket.send(service.sendPacket);
			} catch (Exception ex) {
			}
		}
	}
}
