/*
 * Serializes tasks on top of a delegate. execute queues the task and, only when no drain is
 * active, submits one drain job; the drain polls until the queue is empty and then clears running.
 * The running check-and-set and the empty-check-and-clear both happen inside synchronized(queue),
 * so a task added during a drain is either taken by that drain or starts a new one.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in the order given, on the delegate executor. */
public class SequentialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A drain already running will reach this task, so no second job is submitted.
            if (running) {
                return;
            }
            running = true;
        }
        // Submitted outside the lock, so other callers can keep queueing while the delegate
        // accepts the job.
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
                if (task == null) {
                    // Clearing the flag in the same lock as the empty poll means a concurrent
                    // execute either saw running as true before this point and its task was
                    // polled, or sees false and starts a new drain.
                    running = false;
                    return;
                }
            }
            // A failing task is logged and the queue goes on with the next one.
            try {
                task.run();
            } catch (RuntimeException e) {
                Logger.error("SequentialExecutor", "Exception while executing runnable " + task, e);
            }
        }
    }
}
