/*
 * A linear scan for a value: an empty array gives false, and a null array throws
 * NullPointerException.
 */
package unnamed;

/** Searches in int arrays. */
public final class IntArrays {
    private IntArrays() {
    }

    public static boolean contains(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }
}
