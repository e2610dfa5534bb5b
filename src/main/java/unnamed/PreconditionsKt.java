/*
 * Each helper always throws its named exception with the given message, so a call to one never
 * returns normally; the private constructor prevents instances.
 */
package unnamed;

/** Compose's precondition failures. */
public final class PreconditionsKt {
    private PreconditionsKt() {
    }

    public static void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBoundsException(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }
}
