package unnamed;

/** Stand-in for Compose's Shape. */
public interface sa1 {
    /** createOutline(size, layoutDirection, density): a rectangle over the size (packed floats). */
    default az1 a(long size, Object layoutDirection, Object density) {
        return new az1(new xn2(0f, 0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
    }
}
