package unnamed;

/** Stand-in: the row measure policy. */
public abstract class RowKt {
    /**
     * Returns a RowMeasurePolicy that holds the given horizontal arrangement and vertical
     * alignment.
     */
    public static RowMeasurePolicy rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, ComposerImpl composer, int changed) {
        return new RowMeasurePolicy(horizontalArrangement, verticalAlignment);
    }
}
