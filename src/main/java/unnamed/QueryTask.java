/*
 * Runs one of several jobs on the object passed to invoke, chosen by kind and fed by argument:
 * clearing session state, writing semantics keys, combining two strings, or reading conversations,
 * messages and receipts from a Database. Every database branch prepares a statement, binds
 * argument as parameter 1 (except kind 8), resolves column indexes by name, maps rows into
 * ConversationRow, MessageEntity or ReceiptRow, and closes the statement in a finally block.
 * Single-row lookups return null when nothing matches, and multi-row lookups return an ArrayList
 * that is empty in that case. Every branch reads argument, so it has to be set before invoke.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * One function whose work is chosen by kind, with argument as its only input. What object must be
 * depends on kind: a Receiver, a SemanticsPropertyReceiver, a String or a Database.
 */
public final class QueryTask implements Function1 {
    /**
     * Fixed at construction; 0 through 10 select a branch, and any other value runs the
     * receipts-by-conversation query.
     */
    public final byte kind;
    /**
     * Read afresh on each call, so changing it between calls changes the next result; kind 8 uses
     * it as the whole SQL text, and the other database kinds use it as the bound id.
     */
    public String argument;

    public QueryTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            // Stores argument in the static SessionController.lastError, cancels notification 2
            // through a NotificationHelper for the app context, and returns a new Task of kind 6
            // carrying the same string.
            case 0:
                String value = this.argument;
                ((Receiver) object).getClass();
                SessionController sessionController = SessionController.INSTANCE;
                SessionController.lastError = value;
                NotificationHelper.from(SessionController.getAppContext()).cancel(2);
                Task task = new Task((byte) 6);
                task.argument = value;
                // The fence keeps the write to task.argument from being reordered after later
                // stores, so a thread that receives the task through one of those stores sees the
                // argument set.
                VarHandle.storeStoreFence();
                return task;
            // Binds argument unchanged under Keys.SECONDARY; object must be a
            // SemanticsPropertyReceiver, or the cast throws ClassCastException.
            case 1:
                ((SemanticsPropertyReceiver) object).bind(Keys.SECONDARY, this.argument);
                return NoResult.VALUE;
            case 2:
                SemanticsPropertyReceiver binder = (SemanticsPropertyReceiver) object;
                // Same binding as kind 3, plus SemanticsPropertiesKt.setType.
                binder.bind(Keys.ID, Codec.encode(this.argument));
                SemanticsPropertiesKt.setType(binder, 5);
                return NoResult.VALUE;
            // Encodes argument with Codec.encode before storing it under Keys.ID, unlike kind 1,
            // which stores its string unchanged.
            case 3:
                ((SemanticsPropertyReceiver) object).bind(Keys.ID, Codec.encode(this.argument));
                return NoResult.VALUE;
            // When Text.isBlank(input) is false, the result is argument followed by input, so "ab"
            // and "cd" give "abcd". When it is true, the longer string is returned, with input
            // winning a tie, so a 3-character input beats argument "ab".
            case 4:
                String arg = this.argument;
                String input = (String) object;
                // getClass throws NullPointerException for a null input, so a null object fails
                // here; the database branches make the same call on their Database.
                input.getClass();
                return !Text.isBlank(input) ? arg.concat(input) : input.length() >= arg.length() ? input : arg;
            case 5:
                String value6 = this.argument;
                Database database = (Database) object;
                database.getClass();
                // Fetches the conversation whose id equals argument; only the first row is mapped,
                // so any further matches are ignored.
                Statement statement = database.prepare("SELECT * FROM conversations WHERE id = ?");
                try {
                    statement.bindText(1, value6);
                    // Indexes are found by column name once, before stepping, so the mapping does
                    // not depend on the table's column order matching the constructor's parameter
                    // order.
                    int column1 = Cursors.columnIndex(statement, "id");
                    int column2 = Cursors.columnIndex(statement, "kind");
                    int column3 = Cursors.columnIndex(statement, "title");
                    int column4 = Cursors.columnIndex(statement, "membersJson");
                    int column5 = Cursors.columnIndex(statement, "lastSeq");
                    int column6 = Cursors.columnIndex(statement, "readSeq");
                    int column7 = Cursors.columnIndex(statement, "lastActivity");
                    int column8 = Cursors.columnIndex(statement, "lastPreview");
                    // If step returns false, no row matched, and the branch returns null after the
                    // finally block closes the statement.
                    if (statement.step()) {
                        // lastSeq, readSeq and lastActivity are read with getLong and the text
                        // columns with getText, with no isNull checks, unlike the nullable columns
                        // in the message and receipt mappings.
                        return new ConversationRow(
                                statement.getText(column1),
                                statement.getText(column2),
                                statement.getText(column3),
                                statement.getText(column4),
                                statement.getLong(column5),
                                statement.getLong(column6),
                                statement.getLong(column7),
                                statement.getText(column8));
                    }
                    return (ConversationRow) null;
                } finally {
                    // Runs on every path out of the try, whether the result is a row, null, or an
                    // exception from binding, lookup or reading, so the statement is closed in
                    // each case.
                    statement.close();
                }
            case 6:
                String value7 = this.argument;
                Database database1 = (Database) object;
                database1.getClass();
                // Collects every receipt for the message id in argument, in whatever order the
                // database returns them, since the query has no ORDER BY.
                Statement statement1 = database1.prepare("SELECT * FROM receipts WHERE messageId = ?");
                try {
                    statement1.bindText(1, value7);
                    int column9 = Cursors.columnIndex(statement1, "messageId");
                    int column10 = Cursors.columnIndex(statement1, "userId");
                    int column11 = Cursors.columnIndex(statement1, "deliveredAt");
                    int column12 = Cursors.columnIndex(statement1, "readAt");
                    ArrayList rows1 = new ArrayList<Object>();
                    while (statement1.step()) {
                        // deliveredAt and readAt are checked with isNull first, so a SQL NULL
                        // becomes a null Long rather than whatever getLong would read.
                        rows1.add(
                                new ReceiptRow(
                                        statement1.getText(column9),
                                        statement1.getLong(column10),
                                        statement1.isNull(column11) ? null : Long.valueOf(statement1.getLong(column11)),
                                        statement1.isNull(column12) ? null : Long.valueOf(statement1.getLong(column12))));
                    }
                    // An ArrayList that has no elements when no receipt matches; this branch does
                    // not return null.
                    return rows1;
                } finally {
                    statement1.close();
                }
            case 7:
                String value8 = this.argument;
                Database database2 = (Database) object;
                database2.getClass();
                // Fetches one message by id; as in kind 5, only the first row is mapped, and null
                // is returned when none match.
                Statement statement2 = database2.prepare("SELECT * FROM messages WHERE id = ?");
                try {
                    statement2.bindText(1, value8);
                    int column13 = Cursors.columnIndex(statement2, "id");
                    int column14 = Cursors.columnIndex(statement2, "conv");
                    int column15 = Cursors.columnIndex(statement2, "seq");
                    int column16 = Cursors.columnIndex(statement2, "sender");
                    int column17 = Cursors.columnIndex(statement2, "type");
                    int column18 = Cursors.columnIndex(statement2, "body");
                    int column19 = Cursors.columnIndex(statement2, "mediaId");
                    int column20 = Cursors.columnIndex(statement2, "lat");
                    int column21 = Cursors.columnIndex(statement2, "lng");
                    int column22 = Cursors.columnIndex(statement2, "acc");
                    int column23 = Cursors.columnIndex(statement2, "takenAt");
                    int column24 = Cursors.columnIndex(statement2, "createdAt");
                    int column25 = Cursors.columnIndex(statement2, "state");
                    int column26 = Cursors.columnIndex(statement2, "localPath");
                    if (statement2.step()) {
                        // The six columns mediaId, lat, lng, acc, takenAt and localPath become
                        // null when SQL NULL; state is narrowed with an int cast that keeps the
                        // low 32 bits, so 4294967297 would become 1.
                        return new MessageEntity(
                                statement2.getText(column13),
                                statement2.getText(column14),
                                statement2.getLong(column15),
                                statement2.getLong(column16),
                                statement2.getText(column17),
                                statement2.getText(column18),
                                statement2.isNull(column19) ? (String) null : statement2.getText(column19),
                                statement2.isNull(column20) ? null : Double.valueOf(statement2.getDouble(column20)),
                                statement2.isNull(column21) ? null : Double.valueOf(statement2.getDouble(column21)),
                                statement2.isNull(column22) ? null : Double.valueOf(statement2.getDouble(column22)),
                                statement2.isNull(column23) ? null : Long.valueOf(statement2.getLong(column23)),
                                statement2.getLong(column24),
                                (int) statement2.getLong(column25),
                                statement2.isNull(column26) ? (String) null : statement2.getText(column26));
                    }
                    return (MessageEntity) null;
                } finally {
                    statement2.close();
                }
            case 8:
                Database database3 = (Database) object;
                database3.getClass();
                // Nothing is bound here; the mapping reads the same fourteen named columns as kind
                // 7, so the query text in argument is expected to return them.
                Statement statement3 = database3.prepare(this.argument);
                try {
                    int column27 = Cursors.columnIndex(statement3, "id");
                    int column28 = Cursors.columnIndex(statement3, "conv");
                    int column29 = Cursors.columnIndex(statement3, "seq");
                    int column30 = Cursors.columnIndex(statement3, "sender");
                    int column31 = Cursors.columnIndex(statement3, "type");
                    int column32 = Cursors.columnIndex(statement3, "body");
                    int column33 = Cursors.columnIndex(statement3, "mediaId");
                    int column34 = Cursors.columnIndex(statement3, "lat");
                    int column35 = Cursors.columnIndex(statement3, "lng");
                    int column36 = Cursors.columnIndex(statement3, "acc");
                    int column37 = Cursors.columnIndex(statement3, "takenAt");
                    int column38 = Cursors.columnIndex(statement3, "createdAt");
                    int column39 = Cursors.columnIndex(statement3, "state");
                    int column40 = Cursors.columnIndex(statement3, "localPath");
                    // One MessageEntity per row, in the query's own order, and an empty list when
                    // no row comes back.
                    ArrayList rows2 = new ArrayList<Object>();
                    while (statement3.step()) {
                        rows2.add(
                                new MessageEntity(
                                        statement3.getText(column27),
                                        statement3.getText(column28),
                                        statement3.getLong(column29),
                                        statement3.getLong(column30),
                                        statement3.getText(column31),
                                        statement3.getText(column32),
                                        statement3.isNull(column33) ? (String) null : statement3.getText(column33),
                                        statement3.isNull(column34) ? null : Double.valueOf(statement3.getDouble(column34)),
                                        statement3.isNull(column35) ? null : Double.valueOf(statement3.getDouble(column35)),
                                        statement3.isNull(column36) ? null : Double.valueOf(statement3.getDouble(column36)),
                                        statement3.isNull(column37) ? null : Long.valueOf(statement3.getLong(column37)),
                                        statement3.getLong(column38),
                                        (int) statement3.getLong(column39),
                                        statement3.isNull(column40) ? (String) null : statement3.getText(column40)));
                    }
                    return rows2;
                } finally {
                    statement3.close();
                }
            case 9:
                String value10 = this.argument;
                Database database4 = (Database) object;
                database4.getClass();
                // Same query and mapping as kind 5: the first conversation whose id is argument,
                // or null.
                Statement statement4 = database4.prepare("SELECT * FROM conversations WHERE id = ?");
                try {
                    statement4.bindText(1, value10);
                    int column41 = Cursors.columnIndex(statement4, "id");
                    int column42 = Cursors.columnIndex(statement4, "kind");
                    int column43 = Cursors.columnIndex(statement4, "title");
                    int column44 = Cursors.columnIndex(statement4, "membersJson");
                    int column45 = Cursors.columnIndex(statement4, "lastSeq");
                    int column46 = Cursors.columnIndex(statement4, "readSeq");
                    int column47 = Cursors.columnIndex(statement4, "lastActivity");
                    int column48 = Cursors.columnIndex(statement4, "lastPreview");
                    if (statement4.step()) {
                        return new ConversationRow(
                                statement4.getText(column41),
                                statement4.getText(column42),
                                statement4.getText(column43),
                                statement4.getText(column44),
                                statement4.getLong(column45),
                                statement4.getLong(column46),
                                statement4.getLong(column47),
                                statement4.getText(column48));
                    }
                    return (ConversationRow) null;
                } finally {
                    statement4.close();
                }
            case 10:
                String value11 = this.argument;
                Database database5 = (Database) object;
                database5.getClass();
                // Rows with seq 0 sort after all others, because the CASE gives them 1 and every
                // other row 0; ties then order by seq and createdAt. Example: seqs 3, 0, 1 come
                // back as 1, 3, 0.
                Statement statement5 = database5.prepare("SELECT * FROM messages WHERE conv = ? ORDER BY CASE WHEN seq = 0 THEN 1 ELSE 0 END, seq, createdAt");
                try {
                    statement5.bindText(1, value11);
                    int column49 = Cursors.columnIndex(statement5, "id");
                    int column50 = Cursors.columnIndex(statement5, "conv");
                    int column51 = Cursors.columnIndex(statement5, "seq");
                    int column52 = Cursors.columnIndex(statement5, "sender");
                    int column53 = Cursors.columnIndex(statement5, "type");
                    int column54 = Cursors.columnIndex(statement5, "body");
                    int column55 = Cursors.columnIndex(statement5, "mediaId");
                    int column56 = Cursors.columnIndex(statement5, "lat");
                    int column57 = Cursors.columnIndex(statement5, "lng");
                    int column58 = Cursors.columnIndex(statement5, "acc");
                    int column59 = Cursors.columnIndex(statement5, "takenAt");
                    int column60 = Cursors.columnIndex(statement5, "createdAt");
                    int column61 = Cursors.columnIndex(statement5, "state");
                    int column62 = Cursors.columnIndex(statement5, "localPath");
                    ArrayList rows3 = new ArrayList<Object>();
                    while (statement5.step()) {
                        rows3.add(
                                new MessageEntity(
                                        statement5.getText(column49),
                                        statement5.getText(column50),
                                        statement5.getLong(column51),
                                        statement5.getLong(column52),
                                        statement5.getText(column53),
                                        statement5.getText(column54),
                                        statement5.isNull(column55) ? (String) null : statement5.getText(column55),
                                        statement5.isNull(column56) ? null : Double.valueOf(statement5.getDouble(column56)),
                                        statement5.isNull(column57) ? null : Double.valueOf(statement5.getDouble(column57)),
                                        statement5.isNull(column58) ? null : Double.valueOf(statement5.getDouble(column58)),
                                        statement5.isNull(column59) ? null : Long.valueOf(statement5.getLong(column59)),
                                        statement5.getLong(column60),
                                        (int) statement5.getLong(column61),
                                        statement5.isNull(column62) ? (String) null : statement5.getText(column62)));
                    }
                    // Empty when the conversation has no messages.
                    return rows3;
                } finally {
                    statement5.close();
                }
            // Reached for every kind not matched above, including negative values.
            default:
                String value12 = this.argument;
                Database database6 = (Database) object;
                database6.getClass();
                // Joins receipts to messages and keeps those whose message belongs to conversation
                // argument; r.* returns only receipt columns, so the four names below resolve as
                // in kind 6.
                Statement statement6 = database6.prepare("SELECT r.* FROM receipts r JOIN messages m ON m.id = r.messageId WHERE m.conv = ?");
                try {
                    statement6.bindText(1, value12);
                    int column63 = Cursors.columnIndex(statement6, "messageId");
                    int column64 = Cursors.columnIndex(statement6, "userId");
                    int column65 = Cursors.columnIndex(statement6, "deliveredAt");
                    int column66 = Cursors.columnIndex(statement6, "readAt");
                    ArrayList rows4 = new ArrayList<Object>();
                    while (statement6.step()) {
                        rows4.add(
                                new ReceiptRow(
                                        statement6.getText(column63),
                                        statement6.getLong(column64),
                                        statement6.isNull(column65) ? null : Long.valueOf(statement6.getLong(column65)),
                                        statement6.isNull(column66) ? null : Long.valueOf(statement6.getLong(column66))));
                    }
                    // One ReceiptRow per matching receipt, and an empty list when the
                    // conversation's messages have none.
                    return rows4;
                } finally {
                    // Closes the statement both after the return and on any exception from the
                    // loop.
                    statement6.close();
                }
        }
    }
}
