/*
 * mainThread returns an Executor that passes each task to MainThread.post.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Executors that run tasks in place or on the main thread. */
public final class DirectExecutors {
    private DirectExecutors() {
    }

    public static Executor mainThread() {
        return MainThread::post;
    }
}
