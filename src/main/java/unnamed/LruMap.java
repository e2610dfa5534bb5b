/*
 * A LinkedHashMap capped at maxSize entries; after each insertion it evicts the least recently
 * read or written entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in access order that drops its least recently used entry beyond maxSize entries. get and
 * put are synchronized: a get reorders the entries, and loaders put from other threads.
 */
public final class LruMap extends LinkedHashMap<Object, Object> {
    private final int maxSize;

    public LruMap(int maxSize) {
        // The true flag selects access order: get and put move an entry to the end, so the eldest
        // entry is the least recently used.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Object get(Object key) {
        return super.get(key);
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Checked after every insertion. With maxSize 2, a third key evicts the key touched
        // longest ago; with maxSize 0, each put is dropped at once.
        return size() > maxSize;
    }
}
