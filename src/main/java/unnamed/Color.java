/*
 * Packs a colour into a long whose high 32 bits hold the ARGB int. The constants name common
 * packed values, box wraps one for equality and printing, and copy swaps the alpha byte.
 */
package unnamed;

/** Stand-in for Compose's Color: a packed value (sRGB ARGB in the high 32 bits). */
public final class Color {
    /**
     * Each packed value keeps the ARGB in the high half, e.g. black is 0xFF000000 followed by 32
     * zero bits.
     */
    public static final long black = 0xFF000000L << 32;
    public static final long white = 0xFFFFFFFFL << 32;
    public static final long transparent = 0L;
    public static final long unspecified = 0x10L;

    public final long value;

    private Color(long value) {
        this.value = value;
    }

    /** Boxes a packed colour. */
    public static Color box(long value) {
        return new Color(value);
    }

    /** copy(alpha = alpha). */
    public static long copy(float alpha, long color) {
        long argb = color >>> 32;
        long alphaBits = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        // Alpha is clamped to 0..1 and rounded to 0..255, so 0.5 gives 128. That byte replaces the
        // top byte while the low 24 colour bits are kept, and the result's low half is always
        // zero.
        return ((alphaBits << 24) | (argb & 0xFFFFFFL)) << 32;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Color(#" + Long.toHexString(value >>> 32) + ")";
    }
}
