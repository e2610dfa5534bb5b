/*
 * Runs one action chosen by kind. Kind 0 calls onClosed on first, which must be set to a
 * PeerStateListener before run; any other kind throws IllegalStateException when run.
 */
package unnamed;

/** A task that tells a listener; kind 0 tells an encoder listener that encoding stopped. */
public final class NotifyTask implements Runnable {
    public Object first;
    public final byte kind;

    public NotifyTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((PeerStateListener) first).onClosed();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
