/*
 * A placement callback that shifts a measured child against its layout by offset pixels: left for
 * kind 1, up for any other kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in: placement block of SetupStepContent's bleeding layouts. Kind 1 places {@code placeable}
 * {@code offset} pixels to the left (content wider than the padding on both sides), kind 0 {@code offset}
 * pixels up.
 */
public final class BleedingLayoutPlacement implements Function1 {
    public final byte kind;
    /**
     * placeable and offset must be set before invoke runs; for example, kind 1 with offset 16
     * places the child at (-16, 0).
     */
    public Placeable placeable;
    public int offset;

    public BleedingLayoutPlacement(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        if (kind == 1) {
            placeable.place(-offset, 0);
        } else {
            placeable.place(0, -offset);
        }
        return Unit.INSTANCE;
    }
}
