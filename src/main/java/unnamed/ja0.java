package unnamed;

import java.util.ArrayList;

/** A slot table walk's result: its groups and whether more follow. */
public final class ja0 {
    public final ArrayList groups;
    public final boolean more;

    public ja0(ArrayList groups, boolean more) {
        this.groups = groups;
        this.more = more;
    }
}
