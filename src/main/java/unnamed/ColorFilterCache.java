/*
 * Hands out PorterDuffColorFilter objects from one process-wide LRU cache keyed on colour and
 * mode, and creates and stores a filter on a miss.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.LruCache;

/** The colour filters of recent tints, kept so the same tint reuses one filter. */
public final class ColorFilterCache {
    /**
     * Holds at most six filters; LruCache evicts the least recently used one when a seventh is
     * put.
     */
    private static final LruCache<Integer, PorterDuffColorFilter> CACHE = new LruCache<>(6);

    private ColorFilterCache() {
    }

    public static PorterDuffColorFilter filterFor(int color, PorterDuff.Mode mode) {
        int key = (31 + color) * 31 + mode.hashCode();
        PorterDuffColorFilter filter = CACHE.get(key);
        // On a miss the new filter is stored, so later calls with the same key return this same
        // instance.
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            CACHE.put(key, filter);
        }
        return filter;
    }
}
