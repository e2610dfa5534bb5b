package unnamed;

/**
 * Callbacks for events, closing, ready buffers and fatal errors.
 */
public interface PeerStateListener {
    void onEvent(fj0 event);

    void onClosed();

    void onBufferReady(es0 buffer);

    void onFatalError(zq0 exception);

    pc0 HANDLER = new pc0((byte) 12);
}
