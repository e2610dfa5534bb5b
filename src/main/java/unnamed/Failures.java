/*
 * One static helper that always throws IllegalStateException with the given message.
 */
package unnamed;

/** Kotlin's error(message). */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
