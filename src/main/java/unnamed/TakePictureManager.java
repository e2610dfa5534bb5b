/*
 * Holds pending requests in a first-in, first-out queue, and each issueNext passes exactly one to
 * the issuer, so the caller decides when the next one goes out.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.function.Consumer;

/** Queues picture requests and issues them one at a time to the camera (the issuer). */
public final class TakePictureManager {
    public final ArrayDeque<PictureRequest> queue = new ArrayDeque<>();
    public final Consumer<PictureRequest> issuer;

    public TakePictureManager(Consumer<PictureRequest> issuer) {
        this.issuer = issuer;
    }

    /** Issues the request at the head of the queue, if any. */
    public void issueNext() {
        // pollFirst returns null on an empty queue, and issueNext then does nothing.
        PictureRequest next = queue.pollFirst();
        if (next != null) {
            issuer.accept(next);
        }
    }
}
