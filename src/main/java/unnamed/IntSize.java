/*
 * Two packed sizes are equal exactly when their longs are equal.
 */
package unnamed;

/** Compose's packed IntSize comparison. */
public final class IntSize {
    private IntSize() {
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }
}
