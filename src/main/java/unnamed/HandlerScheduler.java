/*
 * Adapts an Android Handler to ScheduledExecutorService: execute and the inherited submit methods
 * post at once, and schedule posts a FutureTask at an uptime deadline. Scheduled futures take
 * themselves off the handler queue when cancelled and report their remaining delay from the uptime
 * clock. Repeating schedules and every shutdown call throw UnsupportedOperationException, and the
 * service always reports itself as running.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A scheduled executor that posts its tasks to a Handler; it cannot be shut down. */
public final class HandlerScheduler extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when its looper is quitting, and that becomes the
        // RejectedExecutionException executors use for refused tasks.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The Runnable is wrapped as a Callable returning null, so both overloads share one
        // scheduling path.
        return schedule(() -> {
            command.run();
            return null;
        }, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // The deadline uses SystemClock.uptimeMillis, the clock postAtTime expects; e.g. 2 SECONDS
        // at uptime 10000 gives runAt 12000, and delays under a millisecond truncate to 0.
        long runAt = SystemClock.uptimeMillis() + TimeUnit.MILLISECONDS.convert(delay, unit);
        Scheduled<V> future = new Scheduled<>(callable, runAt);
        // The future itself is posted as the Runnable, so FutureTask.run executes the callable and
        // completes the future.
        if (!handler.postAtTime(future, runAt)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return future;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduler does not support repeating tasks");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduler does not support repeating tasks");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException("HandlerScheduler cannot be shut down");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("HandlerScheduler cannot be shut down");
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduler cannot be shut down");
    }

    private final class Scheduled<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final long runAt;

        Scheduled(Callable<V> callable, long runAt) {
            super(callable);
            this.runAt = runAt;
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            // Removing the posted callback keeps a cancelled task off the queue; FutureTask.cancel
            // then marks it, so a run already taken from the queue does nothing.
            handler.removeCallbacks(this);
            return super.cancel(mayInterrupt);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Turns negative once the deadline has passed.
            return unit.convert(runAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // Ordering by remaining delay meets the Delayed contract.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
