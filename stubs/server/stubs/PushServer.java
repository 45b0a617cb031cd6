/*
 * Stand-in for the UDP push server (push.quotes.example): it remembers each client that sends
 * "active,active" (and forgets it after 30 s without one) and sends it, every 200 ms, the next price
 * move of quotes/moves.csv as "code,price", and once a second the current news flash of
 * push/flashes.txt as "[text]", each flash for 10 s, then the next.
 */
package stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushServer {

	static DatagramSocket socket;
	/** Each client: {ticks sent, time of its last "active,active"}. */
	static final Map<SocketAddress, long[]> clients = new ConcurrentHashMap<SocketAddress, long[]>();

	/** Starts the server on the UDP port, once; later calls do nothing. */
	public static synchronized void start(int port) throws IOException {
		if (socket != null) {
			return;
		}
		String[] moves = StubServer.text("quotes/moves.csv").split("\n");
		String[] flashes = StubServer.text("push/flashes.txt").split("\n");
		socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
		Thread receiver = new Thread(() -> {
			byte[] buffer = new byte[100];
			while (true) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					socket.receive(packet);
				} catch (IOException e) {
					return;
				}
				if ("active,active".equals(new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8))) {
					long now = System.currentTimeMillis();
					clients.computeIfAbsent(packet.getSocketAddress(), client -> new long[] { 0, now })[1] = now;
				}
			}
		});
		Thread sender = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(200);
					for (Map.Entry<SocketAddress, long[]> client : clients.entrySet()) {
						long[] state = client.getValue();
						if (System.currentTimeMillis() - state[1] > 30000) {
							clients.remove(client.getKey());
							continue;
						}
						String move = moves[(int) (state[0] % moves.length)];
						send(move.substring(move.indexOf(',') + 1), client.getKey());
						if (state[0] % 5 == 0) {
							send("[" + flashes[(int) (state[0] / 50 % flashes.length)] + "]", client.getKey());
						}
						state[0]++;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		receiver.setDaemon(true);
		sender.setDaemon(true);
		receiver.start();
		sender.start();
	}

	static void send(String text, SocketAddress client) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		socket.send(new DatagramPacket(body, body.length, client));
	}

	/** Runs the push server alone: java stubs.PushServer [port], default 7010. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7010;
		start(port);
		System.out.println("push server on udp 127.0.0.1:" + port);
		Thread.currentThread().join();
	}
}
