/*
 * One class with two uses, chosen by kind. The interval use appends intervals whose first index is
 * the running start. The key-map use answers the key at an index from the keys array, offset by
 * start.
 */
package unnamed;

/**
 * A merged class. Kind 3: a lazy list's key-to-index map (start the first index, entries the MutableObjectIntMap of key to
 * index, keys the keys from start on). Other kinds: a lazy list's intervals (start the item count, entries the MutableVector
 * of Interval in order).
 */
public final class MutableIntervalList {
    public final byte kind;
    public int start;
    public Object entries;
    public Object keys;

    public MutableIntervalList(byte kind) {
        this.kind = kind;
    }

    /** Adds an interval of count items (intervals kind). */
    public void add(int count, LazyListInterval content) {
        if (entries == null) {
            entries = new MutableVector();
        }
        ((MutableVector) entries).add(new Interval(start, count, content));
        // start advances past the new interval: add(3, a) then add(2, b) places them at 0 and 3
        // and leaves start at 5.
        start += count;
    }

    /** The key of the item at index, or null outside the map (key-map kind). */
    public Object key(int index) {
        Object[] keys = (Object[]) this.keys;
        int slot = index - start;
        // Indexes before start or past the keys array give null: with start 10 and 5 keys, only
        // indexes 10 to 14 answer.
        return slot >= 0 && slot < keys.length ? keys[slot] : null;
    }
}
