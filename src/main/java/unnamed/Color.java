package unnamed;

/** Stand-in for Compose's Color: a packed value (sRGB ARGB in the high 32 bits). */
public final class Color {
    public static final long b = 0xFF000000L << 32;
    public static final long d = 0xFFFFFFFFL << 32;
    public static final long g = 0L;
    public static final long h = 0x10L;

    public final long a;

    private Color(long value) {
        this.a = value;
    }

    /** Boxes a packed colour. */
    public static Color a(long value) {
        return new Color(value);
    }

    /** copy(alpha = alpha). */
    public static long c(float alpha, long color) {
        long argb = color >>> 32;
        long alphaBits = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((alphaBits << 24) | (argb & 0xFFFFFFL)) << 32;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "Color(#" + Long.toHexString(a >>> 32) + ")";
    }
}
