/*
 * Wraps one SQLiteDatabase in a public final field that callers such as SqlExec use directly.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** A connection to an SQLite database: a delegating class over Android's SQLiteDatabase. */
public final class SqlConnection {
    public final SQLiteDatabase db;

    public SqlConnection(SQLiteDatabase db) {
        this.db = db;
    }
}
