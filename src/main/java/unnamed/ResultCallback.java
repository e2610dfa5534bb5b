/*
 * Future callback whose success path does nothing. For kind 6, a failure clears an ApiClient's
 * pending capture only when that capture is still the one this callback was made for, and it logs
 * the aborted request id.
 */
package unnamed;

/**
 * Told of a future's result. Kind 6: a capture the node (owner, an ApiClient) submitted; when it
 * fails while still current, the node drops it.
 */
public final class ResultCallback {
    public final byte kind;
    public Object owner;
    public Object request;

    public ResultCallback(byte kind) {
        this.kind = kind;
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable error) {
        if (kind == 6) {
            // The check runs on the main thread because the next steps read and clear the node's
            // url field.
            CommonUtils.checkMainThread();
            ApiClient node = (ApiClient) owner;
            // The comparison is by reference, so a newer capture submitted since this one is left
            // in place.
            if (node.url == request) {
                Logger.warn("CaptureNode", "request aborted, id=" + ((PendingCapture) request).requestId);
                node.url = null;
            }
        }
    }
}
