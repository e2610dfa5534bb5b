/*
 * Static helpers that always throw: IllegalArgumentException with the value appended to the
 * message, or IllegalStateException with the message alone.
 */
package unnamed;

/** Failed argument and state checks. */
public final class Guard {
    private Guard() {
    }

    /** An argument check failed: the message is followed by the offending value. */
    public static void failWith(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** A state check failed. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
