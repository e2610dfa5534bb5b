/*
 * concat(5, "id") returns "id5", with the number after the prefix.
 */
package unnamed;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** The prefix followed by the number. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
