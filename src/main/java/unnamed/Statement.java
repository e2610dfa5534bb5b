package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Arrays;

/**
 * One prepared SQL statement. Parameters are bound by 1-based index before it runs. A query runs at
 * its first step or column lookup, and each step moves to the next row (false past the last). Any
 * other statement runs once at its first step, which returns false. Columns are 0-based.
 */
public final class Statement {
    private final SQLiteDatabase db;
    private final String sql;
    private Object[] args = new Object[0];
    Cursor cursor;
    /**
     * Set by the first step of a non-query, so later steps don't run it again.
     */
    private boolean done;

    Statement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    /**
     * Grows args up to the highest index bound so far, so binding index 3 first gives length 3
     * with slots 0 and 1 still null. Rebinding an index overwrites it.
     */
    private void bind(int index, Object value) {
        if (index < 1) {
            throw new IllegalArgumentException("Bind index " + index + " is below 1");
        }
        if (index > args.length) {
            args = Arrays.copyOf(args, index);
        }
        args[index - 1] = value;
    }

    public boolean step() {
        // The type is read from the start of the SQL text and worked out again on every step.
        int type = DatabaseUtils.getSqlStatementType(sql);
        if (type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA) {
            return cursor().moveToNext();
        }
        if (!done) {
            done = true;
            try (SQLiteStatement statement = db.compileStatement(sql)) {
                for (int i = 0; i < args.length; i++) {
                    DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
                }
                statement.execute();
            }
        }
        return false;
    }

    /** The result's column names, in order. */
    public String[] columnNames() {
        return cursor().getColumnNames();
    }

    /**
     * Reads the cursor field directly, so step or columnNames must already have run the query.
     */
    public String getText(int column) {
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public double getDouble(int column) {
        return cursor.getDouble(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    /**
     * Closes only the cursor; a non-query keeps none, because step closes its compiled statement.
     */
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }

    private Cursor cursor() {
        if (cursor == null) {
            // Null selection args leave binding to this factory, which puts every stored arg on
            // the query program. The cursor is made once, so binds after that don't change it.
            cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                for (int i = 0; i < args.length; i++) {
                    DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
                }
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return cursor;
    }
}
