package unnamed;

/** Stand-in for Compose's empty Modifier under another name: then gives the other modifier. */
public final class DispatcherHolder implements Modifier {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    private DispatcherHolder() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other != null ? other : this;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
