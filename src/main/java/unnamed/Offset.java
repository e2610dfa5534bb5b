/*
 * Packs two floats into one long by their raw bits and adds or subtracts such values component by
 * component.
 */
package unnamed;

/** Stand-in: Offset arithmetic on packed floats (x high, y low). */
public abstract class Offset {
    public static long pack(float x, float y) {
        // Masking y's bits stops a negative float such as -1f, whose bits are 0xBF800000, from
        // sign-extending over x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** minus. */
    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** plus. */
    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }
}
