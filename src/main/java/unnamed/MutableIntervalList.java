package unnamed;

/**
 * A merged class. Kind 3: a lazy list's key-to-index map (b the first index, c the MutableObjectIntMap of key to
 * index, d the keys from b on). Other kinds: a lazy list's intervals (b the item count, c the MutableVector
 * of Interval in order).
 */
public final class MutableIntervalList {
    public final byte kind;
    public int b;
    public Object c;
    public Object d;

    public MutableIntervalList(byte kind) {
        this.kind = kind;
    }

    /** Adds an interval of count items (intervals kind). */
    public void add(int count, LazyListInterval content) {
        if (c == null) {
            c = new MutableVector();
        }
        ((MutableVector) c).add(new Interval(b, count, content));
        b += count;
    }

    /** The key of the item at index, or null outside the map (key-map kind). */
    public Object key(int index) {
        Object[] keys = (Object[]) d;
        int slot = index - b;
        return slot >= 0 && slot < keys.length ? keys[slot] : null;
    }
}
