/*
 * exec hands the SQL straight to SQLiteDatabase.execSQL, which throws on SQL errors.
 */
package unnamed;

/** Runs SQL statements that return no rows. */
public final class SqlExec {
    private SqlExec() {
    }

    public static void exec(SqlConnection connection, String sql) {
        connection.db.execSQL(sql);
    }
}
