/*
 * Stores two functions for a modifier element; neither block nor transform is called here, and
 * transform may be null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A modifier element holding a block and, when chained after another element, its transform. */
public final class ContinuationFlow implements Modifier {
    public final Function1 block;
    public final Function1 transform;

    public ContinuationFlow(Function1 block, Function1 transform) {
        this.block = block;
        this.transform = transform;
    }
}
