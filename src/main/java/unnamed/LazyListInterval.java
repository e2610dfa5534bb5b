/*
 * Holds one interval's key function as an untyped Function1, so neither its argument nor its
 * result type is checked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** One interval's content: key gives the key of the item at a local index (null: none). */
public final class LazyListInterval {
    public final Function1 key;

    public LazyListInterval(Function1 key) {
        this.key = key;
    }
}
