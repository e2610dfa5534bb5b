/*
 * Shifts every bound of packed constraints by a horizontal and a vertical amount.
 */
package unnamed;

/** Stand-in: Constraints.offset. */
public abstract class ConstraintsKt {
    /** Widens (or narrows, for negative values) the constraints; unbounded maxima stay unbounded. */
    public static long offset(long constraints, int horizontal, int vertical) {
        // Minimums are floored at 0: minWidth 10 offset by -20 gives 0, not -10.
        return Constraints.pack(Math.max(0, Constraints.minWidth(constraints) + horizontal),
                grow(Constraints.maxWidth(constraints), horizontal),
                Math.max(0, Constraints.minHeight(constraints) + vertical),
                grow(Constraints.maxHeight(constraints), vertical));
    }

    private static int grow(int max, int by) {
        // For example, an unbounded maxWidth offset by -20 stays 0xFFFF, while a maxWidth of 100
        // offset by -20 becomes 80.
        return max == Constraints.INFINITY ? max : Math.max(0, max + by);
    }
}
