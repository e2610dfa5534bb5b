/*
 * Queues messages and pairs the one in flight with the server's reply. A run claims the queue with
 * start, reads the head with next (which leaves it queued), and registers a continuation with
 * await. onFrame or dropped resumes that continuation once: with Unit when a sync frame lists the
 * message id, or with an IOException failure otherwise. remove takes the head off the queue.
 */
package unnamed;

import com.galnolia.sync.data.MessageDto;
import com.galnolia.sync.data.SyncDto;

import java.io.IOException;
import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.Json;

/**
 * The realtime client's queue of messages to send, in order. A message stays at the head until
 * the server answers it: the "sync" frame that carries it (written to the repository like every
 * sync), or "send_failed"; a dropped connection fails the one awaited.
 */
public final class MessageOutbox implements RealtimeSyncClient.Listener {
    private static final Json JSON = JsonCodec.instance.json;

    public final SyncRepository repository;
    private final ArrayDeque<MessageEntity> queue = new ArrayDeque<>();
    /**
     * True from a successful start until next finds the queue empty, so two runs cannot overlap.
     */
    private boolean processing;
    private String awaited;
    private Continuation<Object> waiter;

    public MessageOutbox(SyncRepository repository) {
        this.repository = repository;
    }

    public synchronized void add(MessageEntity message) {
        queue.add(message);
    }

    /** Starts a run; false while another run sends. */
    synchronized boolean start() {
        if (processing) {
            return false;
        }
        processing = true;
        return true;
    }

    /** The head, or null when the queue is empty, which ends the run. */
    synchronized MessageEntity next() {
        MessageEntity head = queue.peek();
        // An empty queue both returns null and ends the run, so the next start succeeds; a
        // non-empty queue keeps the run going.
        processing = head != null;
        return head;
    }

    synchronized MessageEntity remove() {
        return queue.poll();
    }

    /** waiter is resumed with the server's answer to message id. */
    @SuppressWarnings("unchecked")
    synchronized void await(String id, Continuation<?> waiter) {
        // A second await replaces the first pair, so only the latest waiter can be resumed.
        this.awaited = id;
        this.waiter = (Continuation<Object>) waiter;
    }

    synchronized void cancelAwait() {
        awaited = null;
        waiter = null;
    }

    @Override
    public void onFrame(String type, JsonMessage frame) {
        if (type.equals("sync")) {
            // Re-encodes the frame as text and decodes it as a SyncDto, and stores it before
            // resuming anyone.
            SyncDto sync = (SyncDto) JSON.decodeFromString(SyncDto.Companion.serializer(), frame.toString());
            repository.store(sync);
            // Every message in the sync is tried, but only the awaited id resumes a waiter; the
            // other ids return without effect.
            for (Object message : sync.messages) {
                answer(((MessageDto) message).getId(), Unit.INSTANCE);
            }
        } else if (type.equals("send_failed")) {
            JsonValue id = frame.get("id");
            JsonValue message = frame.get("message");
            // Without a text id, nothing is answered. A missing or non-text message falls back to
            // "Not sent".
            if (id instanceof JsonText) {
                answer(((JsonText) id).getContentOrNull(), Coroutines.failureOf(new IOException(
                        message instanceof JsonText ? ((JsonText) message).getContentOrNull() : "Not sent")));
            }
        }
    }

    /** The connection was lost: the awaited message is not answered. */
    void dropped() {
        String id;
        synchronized (this) {
            // Only the id is read under the lock. answer rechecks it, so if a reply arrived in the
            // meantime, this call does nothing.
            id = awaited;
        }
        if (id != null) {
            answer(id, Coroutines.failureOf(new IOException("Connection lost")));
        }
    }

    private void answer(String id, Object result) {
        Continuation<Object> resumed;
        synchronized (this) {
            if (waiter == null || !awaited.equals(id)) {
                return;
            }
            resumed = waiter;
            // Clearing before resuming makes the answer one-shot: a duplicate frame or a later
            // drop finds no waiter.
            cancelAwait();
        }
        // Resumed outside the lock, so the code the continuation runs does not execute while this
        // monitor is held.
        resumed.resumeWith(result);
    }
}
