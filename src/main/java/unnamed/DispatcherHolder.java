package unnamed;

/** Stand-in for Compose's empty Modifier under another name: then gives the other modifier. */
public final class DispatcherHolder implements Context2 {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    private DispatcherHolder() {
    }

    @Override
    public j12 d(j12 other) {
        return other != null ? other : this;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
