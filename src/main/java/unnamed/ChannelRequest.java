/*
 * Immutable request code plus an untyped payload; the class is open to subclassing.
 */
package unnamed;

/** A request to send over a RequestChannel: a request code and its payload. */
public class ChannelRequest {
    public final int code;
    public final Object payload;

    public ChannelRequest(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
