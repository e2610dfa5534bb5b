/*
 * Forwards every call to one CompletableDeferred created with no parent, so cancelling an outer
 * job doesn't cancel it. The first complete or completeExceptionally wins, and later calls return
 * false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.DisposableHandle;

/** kotlinx-coroutines' Deferred under the name the merged classes give it, over a CompletableDeferred. */
public class JobHandle {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean complete(Object value) {
        return deferred.complete(value);
    }

    public boolean completeExceptionally(Throwable error) {
        return deferred.completeExceptionally(error);
    }

    public boolean isCompleted() {
        return deferred.isCompleted();
    }

    public Object getCompleted() {
        // Throws IllegalStateException while the deferred is not yet complete, and rethrows the
        // failure if it completed exceptionally.
        return deferred.getCompleted();
    }

    /** Suspends until the value is there. */
    public Object await(Continuation<Object> continuation) {
        // When called from Java, returns either the value or the suspension marker, which the
        // caller must handle.
        return deferred.await(continuation);
    }

    /** The handler runs once done, with the failure or null. */
    public DisposableHandle onCompletion(Function1<? super Throwable, Unit> handler) {
        // Runs the handler at once if the deferred is already complete.
        return deferred.invokeOnCompletion(handler);
    }
}
