/*
 * Hands a future's value and error straight to a BiConsumer on the executor, without unwrapping
 * CompletionException; error is null on success.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** Runs a callback with a future's result or failure on an executor. */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    public static <T> void addCallback(CompletableFuture<T> future, BiConsumer<? super T, ? super Throwable> callback, Executor executor) {
        future.whenCompleteAsync(callback, executor);
    }
}
