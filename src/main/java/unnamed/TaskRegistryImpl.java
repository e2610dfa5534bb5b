/*
 * Keeps task entries by key and a consumer list per receiver. register appends to that list, and
 * purgeCancelled drops every entry whose cancelled flag is set, such as the entries
 * TaskScheduler.cancel marks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps tasks by key, and the consumers registered for each receiver. */
public class TaskRegistryImpl {
    public final Map<TaskKey, TaskEntry> tasks = new HashMap<>();
    public final Map<TaskReceiver, List<ConsumerTask>> registrations = new HashMap<>();

    public void register(TaskReceiver receiver, ConsumerTask consumer) {
        // computeIfAbsent creates a receiver's list on its first registration. Registering the
        // same consumer twice adds it twice.
        registrations.computeIfAbsent(receiver, r -> new ArrayList<>()).add(consumer);
    }

    /** Drops the entries whose task was cancelled. */
    void purgeCancelled() {
        tasks.values().removeIf(entry -> entry.cancelled);
    }
}
