/*
 * A measure policy holding an arrangement and an alignment; it prints as "Box" whatever they are,
 * and only this package constructs it.
 */
package unnamed;

/** Stand-in: the box measure policy; a layout node with it prints as Box. */
public final class BoxMeasurePolicy implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    BoxMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "Box";
    }
}
