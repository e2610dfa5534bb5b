/*
 * Least-recently-used cache of decoded images by path; with no sizeOf override, maxSize counts
 * entries.
 */
package unnamed;

import android.util.LruCache;

/** Decoded images by file path; the least recently used go first once maxSize is reached. */
public final class BitmapCache extends LruCache<String, ImageResource> {
    public BitmapCache(int maxSize) {
        super(maxSize);
    }
}
