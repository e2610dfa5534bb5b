package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A slot table's reader: its groups in order and t, the current index. */
public final class r23 {
    public final List<ka0> groups = new ArrayList<>();
    public int t;

    /** Moves the current index by delta. */
    public void a(int delta) {
        t += delta;
    }

    /** The index of the anchored group, or -1. */
    public int c(q51 anchor) {
        return groups.indexOf(anchor.group);
    }
}
