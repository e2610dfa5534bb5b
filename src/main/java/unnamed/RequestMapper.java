/*
 * Copies a ChannelRequest's code and payload into the what and obj of a new RequestMessage.
 */
package unnamed;

/** Turns a request into the message that carries it. */
public final class RequestMapper {
    private RequestMapper() {
    }

    public static RequestMessage map(ChannelRequest request) {
        return new RequestMessage(request.code, request.payload);
    }
}
