package unnamed;

/** Compose's precondition failures: c illegal state, e index out of bounds, a illegal argument. */
public final class PreconditionsKt {
    private PreconditionsKt() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }

    public static void e(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
