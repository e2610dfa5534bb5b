/*
 * Marks one slot table group by holding a reference to it.
 */
package unnamed;

/** An anchor into a slot table: the group it marks. */
public final class Anchor {
    public final SlotTableGroup group;

    public Anchor(SlotTableGroup group) {
        this.group = group;
    }
}
