/*
 * Holds how many retries a picture request has left, its one mutable field, together with the
 * executor on which a final error is delivered and the consumer that receives it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A request to take a picture: retries left, and where and to whom a final error is delivered. */
public final class PictureRequest {
    public int retriesLeft;
    public final Executor callbackExecutor;
    public final Consumer<Throwable> onError;

    public PictureRequest(int retriesLeft, Executor callbackExecutor, Consumer<Throwable> onError) {
        this.retriesLeft = retriesLeft;
        this.callbackExecutor = callbackExecutor;
        this.onError = onError;
    }
}
