/*
 * A thin typed layer over an LruMap built with maxSize: put stores images, and get casts what it
 * finds back to ImageResource.
 */
package unnamed;

/** The decoded images by key (thumbnails under key + "_t"). */
public final class ImageCache {
    public final LruMap entries;

    public ImageCache(int maxSize) {
        this.entries = new LruMap(maxSize);
    }

    public ImageResource get(String key) {
        return (ImageResource) entries.get(key);
    }

    public void put(String key, ImageResource image) {
        entries.put(key, image);
    }
}
