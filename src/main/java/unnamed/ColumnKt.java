/*
 * Builds a ColumnMeasurePolicy; only the arrangement and alignment are passed on.
 */
package unnamed;

/** Stand-in: the column measure policy. */
public abstract class ColumnKt {
    public static ColumnMeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, ComposerImpl composer, int changed) {
        return new ColumnMeasurePolicy(verticalArrangement, horizontalAlignment);
    }
}
