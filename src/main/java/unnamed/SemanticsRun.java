/*
 * Parallel arrays in which offsets[i] is where items[i] starts; both arrays are kept as given,
 * with no check of their length or order.
 */
package unnamed;

/** Items of a text run with their start offsets, sorted ascending. */
public final class SemanticsRun {
    public final Object[] items;
    public final int[] offsets;

    public SemanticsRun(Object[] items, int[] offsets) {
        this.items = items;
        this.offsets = offsets;
    }
}
