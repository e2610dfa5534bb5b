/*
 * Packs x into the high half and y into the low half of a long; plus and minus unpack both parts,
 * combine each with wrapping int arithmetic, and pack the result.
 */
package unnamed;

/** Stand-in: IntOffset arithmetic on packed ints (x high, y low). */
public abstract class IntOffset {
    public static long pack(int x, int y) {
        // The mask keeps a negative y from filling the high half: pack(1, -1) is
        // 0x00000001FFFFFFFF.
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }

    /** minus. */
    public static long minus(long a, long b) {
        return pack((int) (a >> 32) - (int) (b >> 32), (int) a - (int) b);
    }

    /** plus. */
    public static long plus(long a, long b) {
        return pack((int) (a >> 32) + (int) (b >> 32), (int) a + (int) b);
    }
}
