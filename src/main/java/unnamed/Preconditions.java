/*
 * Offers one helper that always throws IllegalStateException with its message.
 */
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
