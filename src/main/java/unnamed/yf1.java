package unnamed;

/** Stand-in: throwIllegalStateException. */
public abstract class yf1 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
