package unnamed;

/** Stand-in: the empty Modifier under its long name (chains like ModifierCompanion.instance). */
public final class EmptyContext implements Modifier {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {}

    @Override
    public Modifier then(Modifier other) {
        return other == null ? this : other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
