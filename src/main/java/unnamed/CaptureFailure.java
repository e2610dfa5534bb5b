/*
 * Immutable pair of the failed request's id and the throwable that caused the failure.
 */
package unnamed;

/** A capture that failed: its request id and the error. */
public final class CaptureFailure {
    public final int requestId;
    public final Throwable cause;

    public CaptureFailure(int requestId, Throwable cause) {
        this.requestId = requestId;
        this.cause = cause;
    }
}
