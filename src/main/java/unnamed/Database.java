/*
 * Wraps one open SQLiteDatabase. open builds it through a SQLiteOpenHelper whose onCreate runs
 * SCHEMA, prepare hands out Statements bound to that same handle, and close shuts it. Every
 * Statement shares db, so none can be used once close has run.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local database over Android's SQLite: prepared statements with bound parameters. */
public class Database {
    /**
     * Handed to SQLiteOpenHelper, which calls onCreate only when the file is first created, so an
     * existing file keeps the tables it already has.
     */
    static final int VERSION = 1;

    /** The tables and columns that the queries read and the sync writes. */
    static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS conversations (id TEXT NOT NULL PRIMARY KEY, kind TEXT NOT NULL,"
                + " title TEXT, membersJson TEXT NOT NULL, lastSeq INTEGER NOT NULL DEFAULT 0,"
                + " readSeq INTEGER NOT NULL DEFAULT 0, lastActivity INTEGER NOT NULL DEFAULT 0,"
                + " lastPreview TEXT)",
        "CREATE TABLE IF NOT EXISTS messages (id TEXT NOT NULL PRIMARY KEY, conv TEXT NOT NULL,"
                + " seq INTEGER NOT NULL, sender INTEGER NOT NULL, type TEXT NOT NULL, body TEXT NOT NULL,"
                + " mediaId TEXT, lat REAL, lng REAL, acc REAL, takenAt INTEGER,"
                + " createdAt INTEGER NOT NULL, state INTEGER NOT NULL, localPath TEXT)",
        "CREATE INDEX IF NOT EXISTS index_messages_conv_seq ON messages (conv, seq)",
        "CREATE TABLE IF NOT EXISTS receipts (messageId TEXT NOT NULL, userId INTEGER NOT NULL,"
                + " deliveredAt INTEGER, readAt INTEGER, PRIMARY KEY (messageId, userId))",
    };

    /**
     * The one handle that every Statement from prepare runs on, so closing it closes it for all of
     * them.
     */
    final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    /** Opens the named database file of the app (null: in memory), creating the tables once. */
    public static Database open(Context context, String name) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs in array order, so the messages table exists before its (conv, seq) index
                // is made. IF NOT EXISTS makes running a statement again harmless.
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase creates the file on the first call and fires onCreate. The helper
        // itself is not kept, so close goes straight to db.
        return new Database(helper.getWritableDatabase());
    }

    public Statement prepare(String sql) {
        return new Statement(db, sql);
    }

    public void close() {
        db.close();
    }
}
