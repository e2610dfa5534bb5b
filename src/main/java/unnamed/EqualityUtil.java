/*
 * equal(null, null) is true and equal(null, x) is false, both without calling equals.
 * toStringHelper returns a new ToStringBuilder.
 */
package unnamed;

/** Null-safe equality and a toString builder. */
public final class EqualityUtil {
    private EqualityUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static ToStringBuilder toStringHelper(Object instance) {
        return new ToStringBuilder(instance);
    }
}
