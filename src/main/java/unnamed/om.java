package unnamed;

/** Stand-in for Compose's BackgroundElement: a colour or brush drawn in a shape. */
public final class om extends ModifierElement {
    public om(long color, vs1 brush, sa1 shape, int defaults) {
        super("background", brush != null ? brush : (Object) Long.toHexString(color), shape);
    }
}
