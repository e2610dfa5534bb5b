package unnamed;

/** Compose's packed IntSize comparison: b is equals. */
public final class IntSize {
    private IntSize() {
    }

    public static boolean b(long a, long b) {
        return a == b;
    }
}
