package unnamed;

/**
 * Stand-in for Compose's ReusableGraphicsLayerScope: i0 the shape, j0 clip, l0 the size (packed
 * float bits), o0 the layout direction, n0 the density, r0 the outline made from them.
 */
public final class pr2 {
    public sa1 i0 = aw3.h;
    public boolean j0;
    public long l0;
    public Object o0;
    public Object n0;
    public az1 r0;
}
