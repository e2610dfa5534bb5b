/*
 * A Runnable whose kind picks the action. For kind 1, first must hold a CaptureSession and second
 * a Long time.
 */
package unnamed;

/** A task that carries a time; kind 1 starts an encoder session at that time. */
public final class TimestampTask implements Runnable {
    public Object first;
    public Object second;
    public final byte kind;

    public TimestampTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((CaptureSession) first).start((Long) second);
                return;
            default:
                // An unknown kind is detected when run, not when constructed.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
