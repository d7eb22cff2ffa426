/*
 * Stand-in for the shop's IM (chat) server, written for this project's tests: a netty-socketio server
 * on 127.0.0.1:8095 that accepts the app's socket.io connection and keeps the users that the
 * "update_user" event sends ({"u_id", "u_name", "avatar"}). Started by MallServer.start().
 */
package stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImServer {
	// u_id -> the last user sent for it
	private static final Map<String, Map<String, String>> USERS = Collections
			.synchronizedMap(new HashMap<String, Map<String, String>>());

	static void start() {
		Configuration config = new Configuration();
		config.setHostname("127.0.0.1");
		config.setPort(8095);
		// Lets a run that follows another bind while the last one's connections are in TIME_WAIT.
		config.getSocketConfig().setReuseAddress(true);
		// A polling request is answered before its events are handled, so the next one can overtake it
		// on a second worker thread; one worker keeps a client's updates in the order they were sent.
		config.setWorkerThreads(1);
		SocketIOServer server = new SocketIOServer(config);
		// The app emits a JSONObject, which arrives as a Map.
		server.addEventListener("update_user", Map.class, new DataListener<Map>() {
			@Override
			public void onData(SocketIOClient client, Map data, AckRequest ack) {
				Map<String, String> user = new HashMap<String, String>();
				for (Object e : data.entrySet()) {
					Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
					user.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
				}
				USERS.put(user.get("u_id"), user);
			}
		});
		server.start();
	}

	static void clear() {
		USERS.clear();
	}

	// The user last sent with this u_id, or null.
	public static Map<String, String> user(String uId) {
		return USERS.get(uId);
	}
}
