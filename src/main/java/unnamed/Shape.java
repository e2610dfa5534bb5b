/*
 * A shape whose default outline is a rectangle from the origin to the given size.
 */
package unnamed;

/** Stand-in for Compose's Shape. */
public interface Shape {
    /** createOutline(size, layoutDirection, density): a rectangle over the size (packed floats). */
    default Outline createOutline(long size, Object layoutDirection, Object density) {
        // size packs the width's float bits into the high 32 bits and the height's into the low
        // 32; width 100f and height 50f give a rectangle with right 100 and bottom 50.
        return new Outline(new Rect(0f, 0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
    }
}
