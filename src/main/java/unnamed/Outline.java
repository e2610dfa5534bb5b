/*
 * Wraps the bounding Rect of an outline, set once in the constructor.
 */
package unnamed;

/** Stand-in for Compose's Outline. */
public final class Outline {
    private final Rect bounds;

    public Outline(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
