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
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
		SocketIOServer server = new SocketIOServer(config);
		// Object: a JSON object arrives as a Map, a JSON text sent as a string as a String.
		server.addEventListener("update_user", Object.class, new DataListener<Object>() {
			@Override
			public void onData(SocketIOClient client, Object data, AckRequest ack) {
				Map<String, String> user = new HashMap<String, String>();
				if (data instanceof Map) {
					for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
						user.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
					}
				} else {
					for (Map.Entry<String, JsonElement> e : JsonParser.parseString(String.valueOf(data))
							.getAsJsonObject().entrySet()) {
						user.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
					}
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
