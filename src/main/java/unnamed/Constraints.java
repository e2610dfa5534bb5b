/*
 * Packs four 16-bit size limits into one long and reads them back.
 */
package unnamed;

/**
 * Stand-in for Compose's Constraints: min and max width and height packed 16 bits each into
 * {@code value} (minWidth, maxWidth, minHeight, maxHeight from the low bits up); 0xFFFF is unbounded.
 */
public final class Constraints {
    public static final int INFINITY = 0xFFFF;
    public final long value;

    public Constraints(long packed) {
        this.value = packed;
    }

    /**
     * Each value is masked to 16 bits; for example pack(10, 100, 0, INFINITY) gives minWidth 10,
     * maxWidth 100, minHeight 0, and a maxHeight of 0xFFFF, which is unbounded. A value above
     * 0xFFFF keeps only its low 16 bits.
     */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (minWidth & 0xFFFFL) | (maxWidth & 0xFFFFL) << 16 | (minHeight & 0xFFFFL) << 32
                | (maxHeight & 0xFFFFL) << 48;
    }

    public static int minWidth(long c) {
        return (int) (c & 0xFFFF);
    }

    public static int maxWidth(long c) {
        return (int) (c >>> 16 & 0xFFFF);
    }

    public static int minHeight(long c) {
        return (int) (c >>> 32 & 0xFFFF);
    }

    public static int maxHeight(long c) {
        return (int) (c >>> 48 & 0xFFFF);
    }
}
