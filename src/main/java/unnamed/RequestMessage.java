/*
 * An immutable pair of an integer code, what, and a payload, obj, built by RequestMapper.
 */
package unnamed;

/** The message form of a ChannelRequest, as a RequestChannel carries it. */
public class RequestMessage {
    public final int what;
    public final Object obj;

    public RequestMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
