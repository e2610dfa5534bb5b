/*
 * Static helpers that always throw, building the message by appending the value's string form to
 * the prefix.
 */
package unnamed;

/** Throws with a message made of a prefix and the offending value. */
public final class FailFast {
    private FailFast() {
    }

    /**
     * A null value appears as the text null in the message.
     */
    public static void badArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void badState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
