/*
 * dispatch pairs a message with a response callback, and dispatchError pairs one with an error
 * callback.
 */
package unnamed;

/** Carries request messages; the answer goes to a response callback, a failure to an error one. */
public interface RequestChannel {
    void dispatch(RequestMessage message, ResponseCallback callback);

    void dispatchError(RequestMessage message, ErrorCallback callback);
}
