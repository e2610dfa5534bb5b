package unnamed;

/** Stand-in: throwIllegalStateException. */
public abstract class InlineClassHelperKt {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
