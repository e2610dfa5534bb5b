/*
 * Carries only a final kind byte, fixed at construction.
 */
package unnamed;

/** Kind 19: the cancellation-signal provider's injector. */
public final class ExecutorHolder {
    public final byte kind;

    public ExecutorHolder(byte kind) {
        this.kind = kind;
    }
}
