/*
 * Wraps a CompletableFuture completed by the first of set or setException. Each returns true only
 * if that call completed the future; later calls return false and change nothing.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/** Completes a future once, with a value or an error. */
public final class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }
}
