/*
 * Routes a CompletableFuture's outcome to a ResultCallback, run on the given executor.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Attaches result callbacks to futures. */
public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    /** Runs callback on executor once future completes, with its value or its error. */
    public static void add(CompletableFuture<?> future, ResultCallback callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            // Only error decides the branch, so a successful null value still goes to onSuccess.
            if (error == null) {
                callback.onSuccess(value);
            } else {
                // A CompletionException with a cause is unwrapped so the callback sees the
                // original error, e.g. the IOException an earlier stage threw; any other error is
                // passed as is.
                callback.onFailure(error instanceof java.util.concurrent.CompletionException && error.getCause() != null
                        ? error.getCause() : error);
            }
        }, executor);
    }
}
