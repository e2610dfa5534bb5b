package unnamed;

/** A click handler chosen by kind: kind 1 runs its first (a ValueProvider). */
public final class ProviderTask implements ClickHandler {
    public final byte kind;
    public Object first;

    public ProviderTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ValueProvider) first).execute();
    }
}
