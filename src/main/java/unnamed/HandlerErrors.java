/*
 * Always throws, joining prefix, value and suffix; e.g. "bad " with 3 and " id" gives "bad 3 id".
 */
package unnamed;

/** Throws IllegalArgumentException with a message built around a value. */
public final class HandlerErrors {
    private HandlerErrors() {
    }

    public static void throwFormatted(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
