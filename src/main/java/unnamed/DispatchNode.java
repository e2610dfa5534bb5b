/*
 * Only kind 13 does anything: it drains owner, which must be set first. Every other kind runs as a
 * no-op.
 */
package unnamed;

/** A runnable chosen by its kind byte; kind 13 is a DispatchQueue's drain worker. */
public final class DispatchNode implements Runnable {
    public final byte kind;
    public DispatchQueue owner;

    public DispatchNode(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            owner.drain();
        }
    }
}
