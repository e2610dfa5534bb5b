/*
 * check takes the message before the condition, and the caller builds the message even when the
 * check passes.
 */
package unnamed;

/** State checks. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws IllegalStateException with message unless condition holds. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
