/*
 * A Runnable whose action depends on kind: for kind 29 it passes second, as a ProviderState, to
 * first's onNewData.
 */
package unnamed;

/** A task that tells a value; kind 29 tells an input observer the input's state. */
public final class MapPutTask implements Runnable {
    public Object first;
    public Object second;
    public final byte kind;

    public MapPutTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                ((ExecutorListener) first).onNewData((ProviderState) second);
                return;
            default:
                // Every other kind fails when run, and the exception names the kind.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
