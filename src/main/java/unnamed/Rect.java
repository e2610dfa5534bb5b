/*
 * An immutable float rectangle with equality over its four edges and a shared zero instance;
 * translate returns a new rectangle shifted by an offset packed into a long.
 */
package unnamed;

/** Stand-in for Compose's Rect: left, top, right, bottom. */
public final class Rect {
    public static final Rect zero = new Rect(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Rect && ((Rect) o).left == left && ((Rect) o).top == top && ((Rect) o).right == right && ((Rect) o).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] {left, top, right, bottom});
    }

    @Override
    public String toString() {
        return "Rect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }

    /** translate(offset): the offset packs x and y as float bits (x high). */
    public Rect translate(long offset) {
        // An offset holding 3f in its high half and 4f in its low half turns Rect(0, 0, 1, 1) into
        // Rect(3, 4, 4, 5).
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new Rect(left + x, top + y, right + x, bottom + y);
    }
}
