/*
 * A single check that throws IllegalArgumentException with the message when its condition is
 * false.
 */
package unnamed;

/** Argument checks. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
