/*
 * Holds the expected formats as a set, so duplicates count once; markFormat removes one, ignoring
 * unknown ones, and isComplete is true once none remain.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The output formats a capture still waits for. */
public final class FormatTracker {
    private final Set<Integer> pending;

    public FormatTracker(List<Integer> formats) {
        this.pending = new HashSet<>(formats);
    }

    public void markFormat(int format) {
        pending.remove(format);
    }

    public boolean isComplete() {
        return pending.isEmpty();
    }
}
