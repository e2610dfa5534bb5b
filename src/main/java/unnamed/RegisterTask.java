/*
 * A runnable whose run dispatches on kind: kind 5 calls purgeCancelled on first, which must then
 * be a TaskRegistryImpl, and every other kind throws IllegalStateException naming the kind.
 */
package unnamed;

/** A registry task; kind 5 drops the registry's cancelled entries. */
public final class RegisterTask implements Runnable {
    public Object first;
    public final byte kind;

    public RegisterTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((TaskRegistryImpl) first).purgeCancelled();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
