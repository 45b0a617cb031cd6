package joey.present.view;

/**
 * Sends "active,active" every eight seconds, reusing the service's send packet. Send errors are
 * dropped and the loop never ends.
 */
final class NewsOnTopHeartbeatThread extends Thread {

	NewsOnTopHeartbeatThread(NewsOnTopService service) {
		this.service = service;
	}

	final NewsOnTopService service;

	@Override
	public final void run() {
		while (true) {
			try {
				Thread.sleep(8000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			String s = String.format("active,active");
			s.getBytes();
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
