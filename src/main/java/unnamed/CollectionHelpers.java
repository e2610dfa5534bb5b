/*
 * Static list helpers for Kotlin-style callers; some delegate to kotlin.collections and some are
 * written out here.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers under the name the merged classes give them. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The list's first element; fails when it has none (CameraIdentifier checks for one first). */
    public static Object first(List list) {
        // Throws NoSuchElementException on an empty list.
        return CollectionsKt.first(list);
    }

    /**
     * joinToString with the defaults of Kotlin's default mask: bit 1 prefix, bit 2 postfix, bit 5
     * transform (limit -1 and "..." always).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Mask values 2, 4 and 32 reset prefix, postfix and transform. For ["a", "b"] with
        // separator ", ", prefix "[" and postfix "]", mask 0 gives "[a, b]" and mask 6 gives "a,
        // b".
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 32) != 0) transform = null;
        // A limit of -1 means no limit, so the "..." truncation text never appears.
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    /** lastOrNull. */
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** drop(1): all but the first. */
    public static List dropFirst(List list) {
        // min(1, size) makes an empty list give an empty result; the result is a copy, independent
        // of the input list.
        return new java.util.ArrayList(list.subList(Math.min(1, list.size()), list.size()));
    }

    /** plus: the elements of first, then of second. */
    public static java.util.ArrayList plus(java.util.Collection first, Iterable second) {
        // Neither input is changed; the result is a new list.
        java.util.ArrayList result = new java.util.ArrayList(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }
}
