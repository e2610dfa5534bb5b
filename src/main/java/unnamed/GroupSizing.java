/*
 * Static sizing arithmetic for open-addressed tables: the capacity for a wanted size, rounding to
 * a mask of the form 2^k - 1, and the growth limit of a capacity.
 */
package unnamed;

/** Capacity arithmetic of the open-addressing collections (groups of 8 control bytes). */
public final class GroupSizing {
    /** The shared control words of an empty table: the 0xFF sentinel, then empty bytes. */
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    private GroupSizing() {
    }

    /** The table capacity that holds n elements within the load limit. */
    public static int capacityFor(int n) {
        // E.g. n = 14 gives 14 + 13 / 7 = 15, whose growth limit 15 - 15 / 8 = 14 just holds it.
        return n == 7 ? 8 : n + (n - 1) / 7;
    }

    /** The next 2^k - 1 at or above n; 0 for n <= 0. */
    public static int roundUpPow2(int n) {
        // E.g. n = 10 has 28 leading zeros, so -1 >>> 28 gives 15.
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    /** How many elements a table of this capacity takes before it must grow (7/8). */
    public static int growthLimit(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }
}
