/*
 * Small helpers that copy a list or collection into a fresh ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Copies of lists. */
public final class ListCopies {
    private ListCopies() {
    }

    /** An unmodifiable copy: later changes to the source do not show in it. */
    public static <T> List<T> immutable(List<T> list) {
        // Copying first detaches the result from the source; the wrapper then throws on any
        // attempt to change it.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** A new list with the elements of collection, in its order. */
    public static <T> List<T> toList(java.util.Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
