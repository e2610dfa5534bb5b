package unnamed;

/**
 * Stand-in for Compose's ReusableGraphicsLayerScope: i0 the shape, j0 clip, l0 the size (packed
 * float bits), o0 the layout direction, n0 the density, r0 the outline made from them.
 */
public final class ReusableGraphicsLayerScope {
    public Shape shape = BackgroundKt.rectangleShape;
    public boolean clip;
    public long size;
    public Object layoutDirection;
    public Object density;
    public Outline outline;
}
