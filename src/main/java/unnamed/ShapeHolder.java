package unnamed;

/** Stand-in for Compose's RectangleShape. */
public final class ShapeHolder {
    public static final Shape RECTANGLE = BackgroundKt.rectangleShape;

    private ShapeHolder() {
    }
}
