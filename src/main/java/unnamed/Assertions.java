/*
 * Helpers that always throw: fail and failArgument raise IllegalArgumentException, and
 * failWithValue raises IllegalStateException.
 */
package unnamed;

/**
 * Failure helpers: each throws and never returns.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the message followed by the value. */
    public static void failWithValue(Object value, String message) {
        // The value is appended to the message by string concatenation, so a null value shows as
        // "null".
        throw new IllegalStateException(message + value);
    }
}
