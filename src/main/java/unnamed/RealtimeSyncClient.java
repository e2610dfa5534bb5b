/*
 * Holds a lazily created OkHttp WebSocket behind this object's lock, shared by the direct send
 * path and by processQueue. processQueue drains a MessageOutbox, suspending after each frame on a
 * continuation handed to outbox.await and resuming where it left off. useOutbox registers the
 * outbox as a listener, so server frames reach it through onMessage. When the current socket
 * closes or fails, dropped clears the field, so the next send opens a fresh socket, and then tells
 * the outbox.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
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
    /**
     * Copy-on-write, because onMessage iterates on OkHttp's thread while addListener may run on
     * another thread.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private WebSocket socket;
    /** The messages to send; set by useOutbox. */
    public MessageOutbox outbox;

    public RealtimeSyncClient(OkHttpClient client, String baseUrl) {
        this.client = client;
        // Trailing slashes are stripped before appending, so a base ending in api// and one ending
        // in api both give api/ws.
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

    /** Queues messages on an outbox whose repository takes what the server syncs. */
    public void useOutbox(SyncRepository repository) {
        outbox = new MessageOutbox(repository);
        addListener(outbox);
    }

    /**
     * Sends the queued messages in order, each as a "send" frame that waits for the server's
     * answer; one that can't be sent, or that the server refuses, is marked failed (state 2). One
     * run at a time: a call while another runs returns at once, and that run sends what was queued.
     */
    public Object processQueue(ContinuationImpl<?> completion) {
        SuspendContinuation k;
        // A SuspendContinuation whose label has the sign bit set means this method is being
        // resumed: the bit is cleared, and the saved label and repository are reused. Any other
        // completion gets a new continuation that starts at label 0.
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            k = (SuspendContinuation) completion;
            k.label -= Integer.MIN_VALUE;
        } else {
            k = new SuspendContinuation(this, completion);
        }
        SyncRepository repository;
        // Label 0 is a fresh call; label 1 is a resume after a frame went out, with the repository
        // saved in context.
        if (k.label == 0) {
            if (!outbox.start()) {
                return Unit.INSTANCE;
            }
            repository = outbox.repository;
        } else {
            repository = k.context;
            k.context = null;
            // The message just answered leaves the outbox whatever the answer was; here, only a
            // failed result changes its state, to 2.
            MessageEntity sent = outbox.remove();
            try {
                ResultKt.throwOnFailure(k.result);
            } catch (Throwable e) {
                repository.setState(sent.id, 2);
            }
        }
        // Each pass saves the repository and label 1 before waiting, so the resume lands in the
        // branch above.
        for (MessageEntity next; (next = outbox.next()) != null; ) {
            k.context = repository;
            k.label = 1;
            // Because the waiter is registered before the frame goes out, an answer that arrives
            // at once on the socket's thread still finds it.
            outbox.await(next.id, k);
            if (trySend(sendFrame(next))) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // A refused frame undoes the await registered above and takes the message off the
            // outbox before marking it, and the loop then moves on to the next one.
            outbox.cancelAwait();
            outbox.remove();
            repository.setState(next.id, 2);
        }
        return Unit.INSTANCE;
    }

    private static JsonMessage sendFrame(MessageEntity message) {
        java.util.LinkedHashMap<String, JsonValue> fields = new java.util.LinkedHashMap<>();
        JsonFields.putString("send", fields, "t");
        JsonFields.putString(message.id, fields, "id");
        JsonFields.putString(message.conversationId, fields, "conv");
        JsonFields.putString(message.type, fields, "type");
        JsonFields.putString(message.body, fields, "body");
        if (message.mediaId != null) {
            JsonFields.putString(message.mediaId, fields, "mediaId");
        }
        fields.put("createdAt", new JsonText(JsonElementKt.JsonPrimitive(message.createdAt)));
        JsonMessage frame = new JsonMessage();
        frame.content = fields;
        return frame;
    }

    private synchronized boolean trySend(JsonMessage frame) {
        connect();
        // OkHttp's send returns false when the socket is closing or closed or its outgoing queue
        // is full, and processQueue treats that as a failed message.
        return socket.send(frame.toElement().toString());
    }

    public synchronized void close() {
        if (socket != null) {
            // 1000 is the WebSocket normal-closure code. Because the field is nulled, any later
            // onClosing or onFailure for this socket finds no match in dropped and does nothing.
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

    private void dropped(WebSocket webSocket) {
        synchronized (this) {
            // A callback from a socket that was already replaced or closed here is ignored, so it
            // cannot clear the current socket.
            if (socket != webSocket) {
                return;
            }
            socket = null;
        }
        if (outbox != null) {
            outbox.dropped();
        }
    }
}
