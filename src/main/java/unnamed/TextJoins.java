/*
 * withNumber puts the prefix first: withNumber(3, "id") gives "id3". join concatenates its
 * arguments and prints null for a null one.
 */
package unnamed;

/** String joins. */
public final class TextJoins {
    private TextJoins() {
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
