package unnamed;

/** Stand-in for Compose's Outline: j() is its bounds. */
public final class Outline {
    private final Rect bounds;

    public Outline(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
