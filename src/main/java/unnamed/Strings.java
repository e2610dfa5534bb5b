/*
 * The caller supplies the separators with their spaces, and none are added here.
 */
package unnamed;

/** String building helpers. */
public final class Strings {
    private Strings() {
    }

    /** prefix + index + middle + size, as in "index: 5, size: 3". */
    public static String formatBounds(int index, int size, String prefix, String middle) {
        return prefix + index + middle + size;
    }
}
