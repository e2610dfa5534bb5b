/*
 * Bridges a CompletionHandler to kotlinx's invokeOnCompletion: the handler's onCancelling flag
 * decides whether it fires when cancellation starts or only at final completion.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** A Job that takes a CompletionHandler directly. */
public class JobSupport extends kotlinx.coroutines.JobSupport {
    public JobSupport(boolean active) {
        super(active);
    }

    public DisposableHandle attachHandler(boolean invokeImmediately, CompletionHandler handler) {
        return invokeOnCompletion(handler.onCancelling(), invokeImmediately, cause -> {
            handler.invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
    }
}
