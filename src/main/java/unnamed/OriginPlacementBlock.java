package unnamed;

/** Stand-in: placement block that places {@code V} at the origin (kind 1, the pass-through layout). */
public final class OriginPlacementBlock implements f41 {
    public final byte kind;
    public Placeable V;

    public OriginPlacementBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object c(Object placementScope) {
        V.place(0, 0);
        return im3.a;
    }
}
