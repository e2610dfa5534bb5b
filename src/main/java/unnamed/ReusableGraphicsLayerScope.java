package unnamed;

/**
 * Stand-in for Compose's ReusableGraphicsLayerScope: i0 the shape, j0 clip, l0 the size (packed
 * float bits), o0 the layout direction, n0 the density, r0 the outline made from them.
 */
public final class ReusableGraphicsLayerScope {
    public Shape i0 = BackgroundKt.h;
    public boolean j0;
    public long l0;
    public Object o0;
    public Object n0;
    public Outline r0;
}
