/*
 * Exercises QueryTask's behaviour for each kind byte against the app's real database, wrapped so
 * that every prepared Statement is recorded. setUp seeds two conversations, five text messages,
 * one photo message and three receipts through raw inserts. It then clears the record, so that
 * tearDown checks only the statements opened by the code under test for closed cursors. Each test
 * builds a QueryTask with a kind and an argument and calls invoke, then asserts the returned rows,
 * a session-error side effect, a string rule or semantics values. The last test checks how
 * MessageEntity's mask affects equality, hashCode and toString.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryTaskTest {
    /**
     * Holds the statements prepared through db after setUp. tearDown requires each one to have no
     * cursor or a closed one.
     */
    private final List<Statement> prepared = new ArrayList<>();
    private Database db;

    @Before
    public void setUp() {
        SessionController.init(RuntimeEnvironment.getApplication());
        // The subclass keeps the real database handle and only records statements, so query
        // results are unchanged.
        db = new Database(SessionController.database().db) {
            @Override
            public Statement prepare(String sql) {
                Statement statement = super.prepare(sql);
                prepared.add(statement);
                return statement;
            }
        };
        // The inserts are positional and follow the table's column order. The first test reads the
        // values back as id, kind, title, membersJson, lastSeq, readSeq, lastActivity and
        // lastPreview, and c2 has a null preview.
        exec("INSERT INTO conversations VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "c1", "group", null, "[1,2]", 7L, 5L, 1000L, "hi");
        exec("INSERT INTO conversations VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "c2", "direct", "Bo", "[1]", 0L, 0L, 0L, null);
        // Seqs and times are chosen so that ordering by seq and ordering by createdAt disagree: b
        // and d have seq 0, with b created later.
        message("a", "c1", 3, 200);
        message("b", "c1", 0, 500);
        message("c", "c1", 1, 300);
        message("d", "c1", 0, 400);
        message("x", "c2", 1, 100);
        // The photo row fills all fourteen columns, matching the full MessageEntity compared in
        // messageByIdAndBySql.
        exec("INSERT INTO messages VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                "p", "c2", 2L, 9L, "photo", "", "m7", 1.5, 2.5, 3.0, 77L, 150L, 2L, "/p.jpg");
        // Receipts exist for a and c in c1 and for x in c2. Only a's readAt is null.
        exec("INSERT INTO receipts VALUES (?, ?, ?, ?)", "a", 2L, 210L, null);
        exec("INSERT INTO receipts VALUES (?, ?, ?, ?)", "c", 2L, 310L, 320L);
        exec("INSERT INTO receipts VALUES (?, ?, ?, ?)", "x", 1L, 110L, 120L);
        // The seeding statements are forgotten, so tearDown judges only statements opened by the
        // tests.
        prepared.clear();
    }

    @After
    public void tearDown() {
        for (Statement statement : prepared) {
            assertTrue(statement.cursor == null || statement.cursor.isClosed());
        }
    }

    private void exec(String sql, Object... args) {
        Statement statement = db.prepare(sql);
        // Binds each argument at its 1-based position by its Java type. Any type other than null,
        // Long or Double is cast to String, so an Integer argument would throw ClassCastException.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Long) {
                statement.bindLong(i + 1, (Long) arg);
            } else if (arg instanceof Double) {
                statement.bindDouble(i + 1, (Double) arg);
            } else {
                statement.bindText(i + 1, (String) arg);
            }
        }
        // A single step runs the insert, and close follows right away, so no seeding statement
        // stays open.
        statement.step();
        statement.close();
    }

    private void message(String id, String conv, long seq, long createdAt) {
        exec("INSERT INTO messages (id, conv, seq, sender, type, body, createdAt, state) VALUES (?, ?, ?, 1, 'text', ?, ?, 0)",
                id, conv, seq, "body " + id, createdAt);
    }

    /**
     * Builds the entity expected for a row made by message(): sender 1, type text, state 0, and
     * null for every media and location field.
     */
    private static MessageEntity text(String id, String conv, long seq, long createdAt) {
        return new MessageEntity(id, conv, seq, 1, "text", "body " + id, null, null, null, null, null, createdAt, 0, null);
    }

    private Object query(int kind, String argument) {
        // The byte cast keeps -1 as -1, a kind the receipts test uses.
        QueryTask task = new QueryTask((byte) kind);
        task.argument = argument;
        // invoke takes the database as its only argument and returns an untyped result that each
        // test casts.
        return task.invoke(db);
    }

    private static List<String> ids(Object rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : (List<?>) rows) {
            // Each row is a message or a receipt. Any other type would fail the cast to
            // ReceiptRow.
            ids.add(row instanceof MessageEntity ? ((MessageEntity) row).id : ((ReceiptRow) row).messageId);
        }
        return ids;
    }

    @Test
    public void conversationByIdGivesTheRowOrNull() {
        // Kinds 5 and 9 must give the same ConversationRow, and null for an unknown id.
        for (int kind : new int[] {5, 9}) {
            ConversationRow row = (ConversationRow) query(kind, "c1");
            assertEquals(Arrays.asList("c1", "group", null, "[1,2]", 7L, 5L, 1000L, "hi"),
                    Arrays.asList(row.id, row.kind, row.title, row.membersJson, row.lastSeq, row.readSeq, row.lastActivity, row.lastPreview));
            assertNull(((ConversationRow) query(kind, "c2")).lastPreview);
            assertNull(query(kind, "none"));
        }
    }

    @Test
    public void messageByIdAndBySql() {
        assertEquals(text("a", "c1", 3, 200), query(7, "a"));
        assertEquals(new MessageEntity("p", "c2", 2, 9, "photo", "", "m7", 1.5, 2.5, 3.0, 77L, 150, 2, "/p.jpg"), query(7, "p"));
        assertNull(query(7, "none"));
        // Kind 8 runs the given SQL with its own ORDER BY, so id DESC puts x before p.
        assertEquals(Arrays.asList("x", "p"), ids(query(8, "SELECT * FROM messages WHERE conv = 'c2' ORDER BY id DESC")));
        // A query that selects only some of the columns must be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> query(8, "SELECT id, conv FROM messages"));
    }

    @Test
    public void messagesOfConversationPutUnsentLast() {
        List<?> rows = (List<?>) query(10, "c1");
        // Rows with a non-zero seq come first, by seq (c=1, a=3). The seq 0 rows follow, by
        // createdAt (d=400, b=500).
        assertEquals(Arrays.asList("c", "a", "d", "b"), ids(rows));
        assertEquals(text("d", "c1", 0, 400), rows.get(2));
        // An unknown conversation gives an empty list, not null.
        assertEquals(Collections.emptyList(), query(10, "none"));
    }

    @Test
    public void receiptsOfMessageAndOfConversation() {
        List<?> rows = (List<?>) query(6, "a");
        ReceiptRow receipt = (ReceiptRow) rows.get(0);
        // A null readAt comes back as null, and the other numbers as Long.
        assertEquals(Arrays.asList("a", 2L, 210L, null), Arrays.asList(receipt.messageId, receipt.userId, receipt.deliveredAt, receipt.readAt));
        assertEquals(1, rows.size());
        assertEquals(Collections.emptyList(), query(6, "b"));
        // Kinds 11 and -1 both return c1's receipts, without x from c2. Their order is not fixed,
        // so the ids are compared as a sorted set.
        for (int kind : new int[] {11, -1}) {
            List<?> all = (List<?>) query(kind, "c1");
            List<String> ids = ids(all);
            assertEquals(Arrays.asList("a", "c"), new ArrayList<>(new TreeSet<>(ids)));
            // c's readAt of 320 must survive the mapping from the row.
            assertEquals(320L, (long) ((ReceiptRow) all.get(ids.indexOf("c"))).readAt);
        }
    }

    @Test
    public void sessionErrorSetsLastErrorAndCancelsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with id 2 is posted first, so the test can see kind 0 cancel it.
        manager.notify(2, new Notification.Builder(app, "sync").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        QueryTask task = new QueryTask((byte) 0);
        task.argument = "session expired";
        SessionController.lastError = null;
        // With a null argument invoke throws before it touches lastError or the notification. The
        // next two assertions prove that both are unchanged.
        assertThrows(NullPointerException.class, () -> task.invoke(null));
        assertNull(SessionController.lastError);
        assertEquals(1, shadowOf(manager).size());
        // Any Receiver is accepted. Kind 0 returns a new Task of kind 6 that carries the message,
        // stores the message as lastError and cancels notification 2.
        Task result = (Task) task.invoke(new Receiver() { });
        assertEquals(6, result.kind);
        assertEquals("session expired", result.argument);
        assertEquals("session expired", SessionController.lastError);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void textRuleOfKind4() {
        QueryTask task = new QueryTask((byte) 4);
        task.argument = "ab";
        // With argument ab, the expected results are: c gives abc, a lone space gives ab, and two
        // or three spaces are returned as given. Null input throws.
        assertEquals("abc", task.invoke("c"));
        assertEquals("ab", task.invoke(" "));
        assertEquals("  ", task.invoke("  "));
        assertEquals("   ", task.invoke("   "));
        assertThrows(NullPointerException.class, () -> task.invoke(null));
    }

    @Test
    public void semanticsBinders() {
        List<SemanticsPropertyReceiver> binders = new ArrayList<>();
        for (int kind = 1; kind <= 3; kind++) {
            QueryTask task = new QueryTask((byte) kind);
            task.argument = "Photo";
            SemanticsPropertyReceiver binder = new SemanticsPropertyReceiver();
            // Kinds 1 to 3 only write into the receiver and return NoResult.VALUE.
            assertSame(NoResult.VALUE, task.invoke(binder));
            binders.add(binder);
        }
        // Kind 1 sets only SECONDARY. Kind 2 sets ID, as a one-element list, and then ROLE 5, in
        // that order. Kind 3 sets only ID.
        assertEquals(Collections.singletonMap(Keys.SECONDARY, "Photo"), binders.get(0).values);
        assertEquals(Arrays.asList(Keys.ID, Keys.ROLE), new ArrayList<>(binders.get(1).values.keySet()));
        assertEquals(Collections.singletonList("Photo"), binders.get(1).values.get(Keys.ID));
        assertEquals(5, binders.get(1).values.get(Keys.ROLE));
        assertEquals(Collections.singletonMap(Keys.ID, Collections.singletonList("Photo")), binders.get(2).values);
    }

    @Test
    public void messageEntityMaskEqualsHashCodeAndToString() {
        MessageEntity full = new MessageEntity("p", "c2", 2, 9, "photo", "", "m7", 1.5, 2.5, 3.0, 77L, 150, 2, "/p.jpg");
        // The extra last argument is a mask. The assertions expect 0x2040 to make an entity equal
        // to one with null mediaId and localPath, with the same hashCode and toString, and unequal
        // to the unmasked one.
        MessageEntity masked = new MessageEntity("p", "c2", 2, 9, "photo", "", "m7", 1.5, 2.5, 3.0, 77L, 150, 2, "/p.jpg", 0x2040);
        MessageEntity expected = new MessageEntity("p", "c2", 2, 9, "photo", "", null, 1.5, 2.5, 3.0, 77L, 150, 2, null);
        assertEquals(expected, masked);
        assertEquals(expected.hashCode(), masked.hashCode());
        assertNotEquals(full, masked);
        assertNotEquals(full.hashCode(), masked.hashCode());
        // Changing only state from 2 to 3 must break equality.
        assertNotEquals(full, new MessageEntity("p", "c2", 2, 9, "photo", "", "m7", 1.5, 2.5, 3.0, 77L, 150, 3, "/p.jpg"));
        // With mask 0x27c0 the expected entity has null mediaId, lat, lng, acc, takenAt and
        // localPath. A null conv is accepted in the comparison.
        assertEquals(new MessageEntity("p", null, 0, 0, "t", "b", null, null, null, null, null, 0, 0, null),
                new MessageEntity("p", null, 0, 0, "t", "b", "m", 1.0, 2.0, 3.0, 4L, 0, 0, "l", 0x27c0));
        assertEquals("MessageEntity(id=p, conv=c2, seq=2, sender=9, type=photo, body=, mediaId=null, lat=1.5, lng=2.5,"
                + " acc=3.0, takenAt=77, createdAt=150, state=2, localPath=null)", masked.toString());
        // A null id makes hashCode throw a NullPointerException.
        assertThrows(NullPointerException.class, () -> new MessageEntity(null, "c", 0, 0, "t", "b", null, null, null, null, null, 0, 0, null).hashCode());
    }
}
