package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The app's realtime channel: one WebSocket (at the server's /ws, over the app's HTTP client so
 * the session cookie goes along) that carries JSON frames keyed by "t". Sending opens the socket
 * when none is open; each frame received goes to every listener with its type.
 */
public final class RealtimeSyncClient extends WebSocketListener implements SignalingChannel {
    public interface Listener {
        void onFrame(String type, JsonMessage frame);
    }

    private final OkHttpClient client;
    private final String url;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private WebSocket socket;

    public RealtimeSyncClient(OkHttpClient client, String baseUrl) {
        this.client = client;
        this.url = baseUrl.replaceAll("/+$", "") + "/ws";
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void connect() {
        if (socket == null) {
            socket = client.newWebSocket(new Request.Builder().url(url).build(), this);
        }
    }

    public synchronized boolean isConnected() {
        return socket != null;
    }

    /** Sends a JsonMessage as one text frame. */
    @Override
    public synchronized void send(Object message) {
        connect();
        socket.send(((JsonMessage) message).toElement().toString());
    }

    public synchronized void close() {
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonElement element = Json.Default.parseToJsonElement(text);
        if (!(element instanceof JsonObject)) {
            return;
        }
        JsonMessage frame = (JsonMessage) JsonValue.of(element);
        JsonValue type = frame.get("t");
        if (!(type instanceof JsonText) || ((JsonText) type).getContentOrNull() == null) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onFrame(((JsonText) type).getContentOrNull(), frame);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        dropped(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        dropped(webSocket);
    }

    private synchronized void dropped(WebSocket webSocket) {
        if (socket == webSocket) {
            socket = null;
        }
    }
}
