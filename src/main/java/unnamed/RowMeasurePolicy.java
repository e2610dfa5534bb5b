/*
 * Measure policy that only stores its arrangement and alignment. Its toString returns "Row", which
 * is how layout nodes that use it are printed.
 */
package unnamed;

/** Stand-in: the row measure policy; a layout node with it prints as Row. */
public final class RowMeasurePolicy implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    RowMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "Row";
    }
}
