/*
 * Callbacks a peer reports through: events, closing, ready buffers and fatal errors, plus one
 * shared HANDLER instance.
 */
package unnamed;

public interface PeerStateListener {
    void onEvent(PeerEvent event);

    void onClosed();

    void onBufferReady(PeerBuffer buffer);

    void onFatalError(FatalPeerException exception);

    KindHandler HANDLER = new KindHandler((byte) 12);
}
