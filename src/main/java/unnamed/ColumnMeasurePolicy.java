/*
 * Records a column's vertical arrangement and horizontal alignment as opaque objects and always
 * prints itself as Column, whatever they hold.
 */
package unnamed;

/** Stand-in: the column measure policy; a layout node with it prints as Column. */
public final class ColumnMeasurePolicy implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    ColumnMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "Column";
    }
}
