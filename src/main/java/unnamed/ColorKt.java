/*
 * Packs a 32-bit ARGB int into the high half of a long and rewrites the alpha byte of such a
 * packed colour.
 */
package unnamed;

/** Stand-in for Compose's Color: packed as a long, the sRGB ARGB int in the high 32 bits. */
public final class ColorKt {
    public static final long transparent = 0L;

    private ColorKt() {
    }

    public static long fromArgb(int argb) {
        // Sign extension from the cast is shifted out, so the low 32 bits are always zero.
        return ((long) argb) << 32;
    }

    /** The colour with its alpha replaced by alpha (0..1). */
    public static long withAlpha(float alpha, long color) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        // Alpha 1.5 clamps to 1, so a is 255 and the colour becomes opaque over the same RGB.
        return fromArgb((a << 24) | (argb & 0x00FFFFFF));
    }
}
