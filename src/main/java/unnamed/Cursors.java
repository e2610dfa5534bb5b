/*
 * Finds a column's position by name in a statement's result, failing loudly when the name is
 * absent.
 */
package unnamed;

import java.util.Arrays;

/** Column lookups on a Statement's result. */
public final class Cursors {

    private Cursors() {
    }

    /** The index of the named column; a name the result lacks fails. */
    public static int columnIndex(Statement statement, String name) {
        String[] names = statement.columnNames();
        // A linear, case-sensitive scan; if names repeat, the first match wins.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        // The error lists every available name to show what the result actually holds.
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + Arrays.toString(names));
    }
}
