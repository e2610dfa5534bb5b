/*
 * Pairs the groups a walk collected with a flag; the list is stored as given, not copied.
 */
package unnamed;

import java.util.ArrayList;

/** A slot table walk's result: its groups and whether more follow. */
public final class SlotTableWalkResult {
    public final ArrayList groups;
    public final boolean more;

    public SlotTableWalkResult(ArrayList groups, boolean more) {
        this.groups = groups;
        this.more = more;
    }
}
