package unnamed;

/** Stand-in for Compose's BackgroundElement: a colour or brush drawn in a shape. */
public final class BackgroundElement extends ModifierElement {
    public BackgroundElement(long color, LinearGradient brush, Shape shape, int defaults) {
        // A non-null brush is stored; otherwise the colour is stored as its hex string, with the
        // shape beside it.
        super("background", brush != null ? brush : (Object) Long.toHexString(color), shape);
    }
}
