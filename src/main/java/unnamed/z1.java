package unnamed;

/**
 * Stand-in: placement block of SetupStepContent's bleeding layouts. Kind 1 places {@code V}
 * {@code W} pixels to the left (content wider than the padding on both sides), kind 0 {@code W}
 * pixels up.
 */
public final class z1 implements f41 {
    public final byte kind;
    public dg2 V;
    public int W;

    public z1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object c(Object placementScope) {
        if (kind == 1) {
            V.place(-W, 0);
        } else {
            V.place(0, -W);
        }
        return im3.a;
    }
}
