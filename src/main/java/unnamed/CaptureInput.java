/*
 * Mutable pairing of an image with its pending request; both start null.
 */
package unnamed;

/** An image with the request it belongs to. */
public final class CaptureInput {
    public PendingCapture request;
    public CapturedImage image;
}
