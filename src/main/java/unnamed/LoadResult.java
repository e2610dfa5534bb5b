/*
 * Pairs a typeface with a status code. A result of 0 alone doesn't prove a typeface is present:
 * the Typeface constructor accepts null, and the int constructor accepts 0.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The outcome of a font load: the typeface with result 0, or no typeface and a failure code (-1
 * provider not found, -2 wrong certificates, -3 load error, 1 font not found, or the provider's own).
 */
public final class LoadResult {
    public final Typeface typeface;
    public final int result;

    public LoadResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public LoadResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
