/*
 * fail always throws IllegalStateException with the fixed message Unsupported value.
 */
package unnamed;

/** Fails on a value no branch handles. */
public final class UnsupportedFatal {
    private UnsupportedFatal() {
    }

    public static void fail() {
        throw new IllegalStateException("Unsupported value");
    }
}
