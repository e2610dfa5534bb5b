/*
 * When invoked with a placement scope, places the placeable assigned to it at (0, 0) and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in: placement block that places its placeable at the origin (kind 1, the pass-through layout). */
public final class OriginPlacementBlock implements Function1 {
    public final byte kind;
    public Placeable placeable;

    public OriginPlacementBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        // placeable must be assigned before invoke, or this throws NullPointerException.
        placeable.place(0, 0);
        return Unit.INSTANCE;
    }
}
