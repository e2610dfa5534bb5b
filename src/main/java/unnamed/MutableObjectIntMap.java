/*
 * A HashMap from key to boxed int index; capacity sets the initial table size.
 */
package unnamed;

import java.util.HashMap;

/** Stand-in for androidx.collection's MutableObjectIntMap: key to index. */
public class MutableObjectIntMap {
    public final HashMap<Object, Integer> map;

    public MutableObjectIntMap(int capacity) {
        map = new HashMap<>(capacity);
    }

    /** set(key, value), with the value first as the merged classes call it. */
    public void set(int value, Object key) {
        // The value comes first in the arguments; putting the same key again replaces its index.
        map.put(key, value);
    }

    /** The key's index, or -1. */
    public int get(Object key) {
        Integer index = map.get(key);
        return index == null ? -1 : index;
    }
}
