/*
 * Every write prepares a Statement on the database, binds it by 1-based index and runs it with one
 * step. All public methods synchronize on the repository, so two writes on one repository never
 * interleave. Server data is written as an insert-or-ignore followed by an update: a row with the
 * id exists when the update runs, and columns the update skips stay untouched. store writes
 * messages first, then receipts, then the seq of each conversation.
 */
package unnamed;

import com.galnolia.sync.data.ConversationDto;
import com.galnolia.sync.data.MessageDto;
import com.galnolia.sync.data.ReceiptDto;
import com.galnolia.sync.data.SyncDto;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kotlinx.serialization.json.JsonObject;

/**
 * The app's messages in the local database (this merged class's message-store role). A message
 * typed here is stored at once as unsent (seq 0, state 0); one that can't be sent gets state 2; a
 * synced message is written with the server's seq and state 1, with the receipts it carries. Its
 * image role holds the decoded bitmaps by path in an LRU cache.
 */
public final class SyncRepository {
    /**
     * Set only by the first constructor; every database method needs it, and the other
     * constructors leave it null.
     */
    public final Database database;
    /**
     * Set only by the second constructor.
     */
    public final BitmapCache bitmapCache;
    /** Kind 3, the biometric prompt's cancellation-signal provider: its injector and the signal made once. */
    public Object factory;
    public Object signal;
    /** Hears each synced message that was not stored here before (one this device did not send). */
    public Consumer<MessageDto> incoming;

    public SyncRepository(Database database) {
        this.database = database;
        this.bitmapCache = null;
    }

    public SyncRepository(BitmapCache bitmapCache) {
        this.database = null;
        this.bitmapCache = bitmapCache;
    }

    /**
     * Leaves database and bitmapCache null, and stores neither argument.
     */
    public SyncRepository(byte kind, boolean unused) {
        this.database = null;
        this.bitmapCache = null;
    }

    public synchronized void insertUnsent(MessageEntity message) {
        // seq and state are the literal 0 in the SQL, so only six placeholders are bound.
        Statement statement = database.prepare("INSERT INTO messages (id, conv, seq, sender, type, body, createdAt, state)"
                + " VALUES (?, ?, 0, ?, ?, ?, ?, 0)");
        statement.bindText(1, message.id);
        statement.bindText(2, message.conversationId);
        statement.bindLong(3, message.sender);
        statement.bindText(4, message.type);
        statement.bindText(5, message.body);
        statement.bindLong(6, message.createdAt);
        statement.step();
        // A local file is recorded right after the insert, with a null media id.
        if (message.localPath != null) {
            setMediaId(message.id, null, message.localPath);
        }
    }

    /** Keeps a photo message's media id and its local file. */
    public synchronized void setMediaId(String id, String mediaId, String localPath) {
        Statement statement = database.prepare("UPDATE messages SET mediaId = ?, localPath = ? WHERE id = ?");
        bindNullable(statement, 1, mediaId);
        statement.bindText(2, localPath);
        statement.bindText(3, id);
        statement.step();
    }

    /**
     * Updates only the state column; an unknown id matches no row and nothing changes.
     */
    public synchronized void setState(String id, int state) {
        Statement statement = database.prepare("UPDATE messages SET state = ? WHERE id = ?");
        statement.bindLong(1, state);
        statement.bindText(2, id);
        statement.step();
    }

    /** Writes what the server synced: its messages (a local row keeps its path), receipts and seqs. */
    public synchronized void store(SyncDto sync) {
        for (Object item : sync.messages) {
            MessageDto m = (MessageDto) item;
            // SELECT 1 yields a row only if the id is already stored, so the first step tells
            // whether this sync brought a message that was known before.
            Statement existing = database.prepare("SELECT 1 FROM messages WHERE id = ?");
            existing.bindText(1, m.getId());
            boolean known = existing.step();
            existing.close();
            // The placeholder row (sender 0, empty body, createdAt 0) exists only so the next
            // UPDATE has a row to write. An existing row is ignored here and keeps the columns the
            // UPDATE doesn't set, such as localPath.
            Statement insert = database.prepare("INSERT OR IGNORE INTO messages (id, conv, seq, sender, type, body, createdAt, state)"
                    + " VALUES (?, ?, 0, 0, ?, '', 0, 1)");
            insert.bindText(1, m.getId());
            insert.bindText(2, m.getConv());
            insert.bindText(3, m.getType());
            insert.step();
            Statement update = database.prepare("UPDATE messages SET seq = ?, sender = ?, type = ?, body = ?, mediaId = ?,"
                    + " lat = ?, lng = ?, acc = ?, takenAt = ?, createdAt = ?, state = 1 WHERE id = ?");
            update.bindLong(1, m.getSeq());
            update.bindLong(2, m.getSender());
            update.bindText(3, m.getType());
            update.bindText(4, m.getBody() == null ? "" : m.getBody());
            bindNullable(update, 5, m.getMediaId());
            bindNullable(update, 6, m.getLat());
            bindNullable(update, 7, m.getLng());
            bindNullable(update, 8, m.getAcc());
            bindNullable(update, 9, m.getTakenAt());
            update.bindLong(10, m.getCreatedAt());
            update.bindText(11, m.getId());
            update.step();
            // The listener hears a message only after its row is written, and only when the check
            // above found no row.
            if (!known && incoming != null) {
                incoming.accept(m);
            }
        }
        // Receipts go in after all messages of the sync are written.
        storeReceipts(sync.receipts);
        for (Object entry : sync.seqs.entrySet()) {
            Map.Entry<?, ?> seq = (Map.Entry<?, ?>) entry;
            // MAX keeps lastSeq from moving backwards when a sync carries an older seq, and this
            // never creates a conversation that has no row.
            Statement statement = database.prepare("UPDATE conversations SET lastSeq = MAX(lastSeq, ?), lastActivity = ? WHERE id = ?");
            // seq values must be Long and keys must be String, or the casts throw.
            statement.bindLong(1, (Long) seq.getValue());
            statement.bindLong(2, sync.now);
            statement.bindText(3, (String) seq.getKey());
            statement.step();
        }
    }

    /** Writes receipts, synced or fetched, each replacing the stored one of its message and user. */
    public synchronized void storeReceipts(List<?> receipts) {
        for (Object item : receipts) {
            ReceiptDto r = (ReceiptDto) item;
            // deliveredAt and readAt bind as NULL when absent.
            Statement statement = database.prepare("INSERT OR REPLACE INTO receipts (messageId, userId, deliveredAt, readAt)"
                    + " VALUES (?, ?, ?, ?)");
            statement.bindText(1, r.id);
            statement.bindLong(2, r.user);
            bindNullable(statement, 3, r.deliveredAt);
            bindNullable(statement, 4, r.readAt);
            statement.step();
        }
    }

    /** Writes the conversations as the server lists them; a stored one keeps its seqs. */
    public synchronized void storeConversations(List<?> conversations) {
        for (Object item : conversations) {
            ConversationDto c = (ConversationDto) item;
            // The whole DTO is encoded to JSON and only its members element is kept, as JSON text,
            // so the encoding must be an object with that key.
            String members = ((JsonObject) JsonCodec.instance.json.encodeToJsonElement(
                    ConversationDto.Companion.serializer(), c)).get("members").toString();
            // New conversations get their row here. The UPDATE below then refreshes kind, title
            // and members on new and stored rows alike and touches no other column.
            Statement insert = database.prepare("INSERT OR IGNORE INTO conversations (id, kind, title, membersJson)"
                    + " VALUES (?, ?, ?, ?)");
            insert.bindText(1, c.getId());
            insert.bindText(2, c.getKind());
            bindNullable(insert, 3, c.getTitle());
            insert.bindText(4, members);
            insert.step();
            Statement update = database.prepare("UPDATE conversations SET kind = ?, title = ?, membersJson = ? WHERE id = ?");
            update.bindText(1, c.getKind());
            bindNullable(update, 2, c.getTitle());
            update.bindText(3, members);
            update.bindText(4, c.getId());
            update.step();
        }
    }

    /**
     * Picks the bind by runtime type: null, String, Double, and anything else cast to Long, so an
     * Integer or Float throws ClassCastException.
     */
    private static void bindNullable(Statement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof String) {
            statement.bindText(index, (String) value);
        } else if (value instanceof Double) {
            statement.bindDouble(index, (Double) value);
        } else {
            statement.bindLong(index, (Long) value);
        }
    }
}
