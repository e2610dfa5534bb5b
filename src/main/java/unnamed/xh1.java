package unnamed;

/** Compose's packed IntSize comparison: b is equals. */
public final class xh1 {
    private xh1() {
    }

    public static boolean b(long a, long b) {
        return a == b;
    }
}
