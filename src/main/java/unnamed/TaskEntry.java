/*
 * Pairs a scheduler fixed at construction with a mutable cancelled flag, which stays false until
 * set.
 */
package unnamed;

/** A task registered under a key, and the scheduler that runs it. */
public class TaskEntry {
    public final TaskScheduler scheduler;
    public boolean cancelled;

    public TaskEntry(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
