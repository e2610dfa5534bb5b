/*
 * A zero-length array shared by every empty table, so there is nothing in it to overwrite.
 */
package unnamed;

/** The shared slot array of an empty table. */
public final class EmptySlots {
    public static final long[] EMPTY = new long[0];

    private EmptySlots() {
    }
}
