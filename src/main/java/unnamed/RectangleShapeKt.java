/*
 * Exposes BackgroundKt's rectangle shape under a second name, read once when the class
 * initializes.
 */
package unnamed;

/** Stand-in for Compose's RectangleShape. */
public final class RectangleShapeKt {
    public static final Shape RECTANGLE = BackgroundKt.rectangleShape;

    private RectangleShapeKt() {
    }
}
