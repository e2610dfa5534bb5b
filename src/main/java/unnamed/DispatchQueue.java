/*
 * Serializes tasks onto another executor. execute enqueues a task under the queue's lock and, when
 * no worker is posted or running, posts the single drainTask. drain then takes tasks one by one
 * until the queue is empty. queue also serves as the lock for state and sequence.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs its tasks one at a time, in order, on the given executor. state: 1 idle, 2 queuing
 * (drain task handed to the executor), 3 queued, 4 running. sequence counts drain runs so a
 * submission can tell whether the worker has started since it queued it.
 */
public final class DispatchQueue implements Executor {
    public ArrayDeque<Runnable> queue;
    public DispatchNode drainTask;
    public int state;
    public long sequence;
    public Executor executor;

    @Override
    public void execute(Runnable task) {
        // Fails fast with NullPointerException on a null task, before anything is queued.
        task.getClass();
        long seen;
        synchronized (queue) {
            // A worker is already posted or running and will poll this task, so no new post is
            // needed.
            if (state == 4 || state == 3) {
                queue.add(task);
                return;
            }
            seen = sequence;
            queue.add(task);
            state = 2;
        }
        // Posted outside the lock, so a direct executor runs drain and its tasks without this
        // thread holding queue.
        try {
            executor.execute(drainTask);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // The task just added is taken back if the worker has not started on it. A
                // rejection of a task that the worker still runs is not reported.
                boolean removed = (state == 1 || state == 2) && queue.removeLastOccurrence(task);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        synchronized (queue) {
            // Only a worker that has not started moves to queued. If drain already ran, as with a
            // direct executor that leaves state at 1, the state is left alone.
            if (sequence == seen && state == 2) {
                state = 3;
            }
        }
    }

    /** The worker loop: runs queued tasks until the queue is empty, then goes idle. */
    void drain() {
        boolean interrupted = false;
        boolean started = false;
        try {
            while (true) {
                Runnable task;
                synchronized (queue) {
                    if (!started) {
                        // A second worker posted while one runs leaves the queue to that one.
                        if (state == 4) {
                            return;
                        }
                        sequence++;
                        state = 4;
                        started = true;
                    }
                    task = queue.poll();
                    if (task == null) {
                        state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // reach the next. The finally block sets it again for the thread.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    // A failing task does not stop the ones queued after it.
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
