package unnamed;

/** Stand-in: the empty Modifier. */
public final class g12 implements j12 {
    public static final g12 a = new g12();

    private g12() {}

    @Override
    public String toString() {
        return "Modifier";
    }
}
