/*
 * Keeps scheduled entries in insertion order. cancel both unschedules an entry and flags it, so
 * TaskRegistryImpl.purgeCancelled later drops it.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the entries scheduled to run; a cancelled entry leaves the schedule. */
public class TaskScheduler {
    public final Set<TaskEntry> scheduled = new LinkedHashSet<>();

    public void cancel(TaskEntry entry) {
        scheduled.remove(entry);
        entry.cancelled = true;
    }
}
