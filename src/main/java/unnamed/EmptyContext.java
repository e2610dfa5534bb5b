package unnamed;

/** Stand-in: the empty Modifier under its long name (chains like g12.a). */
public final class EmptyContext implements Context2 {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {}

    @Override
    public j12 d(j12 other) {
        return other == null ? this : other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
