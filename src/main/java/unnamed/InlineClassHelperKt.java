/*
 * Always throws IllegalStateException with the given message; callers still need their own return
 * after the call.
 */
package unnamed;

/** Stand-in: throwIllegalStateException. */
public abstract class InlineClassHelperKt {
    public static void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }
}
