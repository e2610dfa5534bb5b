/*
 * Throws NullPointerException on null and otherwise returns the value, so a check can wrap an
 * expression.
 */
package unnamed;

/** Null checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
