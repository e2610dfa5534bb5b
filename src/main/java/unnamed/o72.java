package unnamed;

/** androidx.collection's empty ObjectIntMap. */
public final class o72 {
    public static final e32 a = new e32(0);

    private o72() {
    }
}
