/*
 * concat uses String.concat, so a null first or second argument throws NullPointerException.
 */
package unnamed;

import java.util.Iterator;

/** String joins and the error for a map entry where none is expected. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    public static IllegalStateException unexpectedEntry(Iterator<?> iterator) {
        // Calls next, so the iterator advances, and the call throws NoSuchElementException when no
        // entry remains.
        return new IllegalStateException("Unexpected entry: " + iterator.next());
    }
}
