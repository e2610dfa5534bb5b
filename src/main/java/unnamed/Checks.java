/*
 * Static checks that throw on bad arguments or ranges, plus a bitmap helper that shrinks an image
 * to a size limit.
 */
package unnamed;

import android.graphics.Bitmap;

/** Argument checks that throw IllegalArgumentException. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A range [from, to) of a list of the given size. */
    public static void checkRange(int from, int to, int size) {
        // Bounds are tested before order: from 5, to 3, size 4 passes this test and then fails
        // below with IllegalArgumentException. A from equal to to is an empty range and passes.
        if (from < 0 || to > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to + ", size: " + size);
        }
        if (from > to) {
            throw new IllegalArgumentException("fromIndex: " + from + " > toIndex: " + to);
        }
    }

    /** The bitmap scaled down so that its longer side is at most maxSide; a smaller one is kept. */
    public static Bitmap resize(Bitmap bitmap, int maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSide) {
            return bitmap;
        }
        // Example: a 4000x3000 bitmap with maxSide 1000 gives scale 0.25 and a 1000x750 result.
        // The max(1, …) floor keeps a 10000x1 strip at height 1 instead of 0.
        float scale = maxSide / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
