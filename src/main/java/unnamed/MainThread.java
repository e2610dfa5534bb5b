/*
 * Helpers for the Android main looper: post queues a task on it, and checkMainThread throws
 * IllegalStateException on any other thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main thread: posting to it, and checking that a call runs on it. */
public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable task) {
        // Builds a new Handler on each call; the task runs later even when the caller is already
        // on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
