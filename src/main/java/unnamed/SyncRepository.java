package unnamed;

/** The repository's images: decoded bitmaps by path in an LRU cache. */
public final class SyncRepository {
    public final BitmapCache bitmapCache;

    public SyncRepository(BitmapCache bitmapCache) {
        this.bitmapCache = bitmapCache;
    }
}
