/*
 * Mutable holder of a graphics layer's shape, clip flag, packed size, layout direction, density
 * and derived outline. The shape starts as the rectangle shape.
 */
package unnamed;

/**
 * Stand-in for Compose's ReusableGraphicsLayerScope: the shape, clip, size (packed
 * float bits), layout direction, density, and the outline made from them.
 */
public final class ReusableGraphicsLayerScope {
    public Shape shape = BackgroundKt.rectangleShape;
    public boolean clip;
    public long size;
    public Object layoutDirection;
    public Object density;
    public Outline outline;
}
