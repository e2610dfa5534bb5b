package unnamed;

/** Stand-in: Constraints.offset. */
public abstract class oc0 {
    /** Widens (or narrows, for negative values) the constraints; unbounded maxima stay unbounded. */
    public static long i(long constraints, int horizontal, int vertical) {
        return nc0.pack(Math.max(0, nc0.minWidth(constraints) + horizontal),
                grow(nc0.maxWidth(constraints), horizontal),
                Math.max(0, nc0.minHeight(constraints) + vertical),
                grow(nc0.maxHeight(constraints), vertical));
    }

    private static int grow(int max, int by) {
        return max == nc0.INFINITY ? max : Math.max(0, max + by);
    }
}
