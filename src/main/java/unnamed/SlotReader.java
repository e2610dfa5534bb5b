/*
 * Tracks a cursor over an ordered list of slot-table groups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A slot table's reader: its groups in order and the current index. */
public final class SlotReader {
    public final List<SlotTableGroup> groups = new ArrayList<>();
    public int current;

    /** Moves the current index by delta. */
    public void advanceBy(int delta) {
        // There is no bounds check, so the index can move below 0 or past the end.
        current += delta;
    }

    /** The index of the anchored group, or -1. */
    public int anchorIndex(Anchor anchor) {
        // indexOf uses equals, so a group equal to the anchored one in start, key and data matches
        // at its first position.
        return groups.indexOf(anchor.group);
    }
}
