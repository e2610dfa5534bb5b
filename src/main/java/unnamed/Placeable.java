/*
 * Records a measured size and the position last passed to place, relative to the parent; the
 * no-argument constructor leaves size and position at zero.
 */
package unnamed;

/** Stand-in for Compose's Placeable: its measured size and where it was placed. */
public class Placeable {
    public int width;
    public int height;
    public int placedX;
    public int placedY;

    public Placeable() {}

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** place(x, y), relative to the parent layout. */
    public final void place(int x, int y) {
        placedX = x;
        placedY = y;
    }
}
