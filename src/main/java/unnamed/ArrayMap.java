/*
 * A small map held in two parallel arrays: one entry's key and value share an index, and lookups
 * scan those arrays in order. put, get, containsKey and remove all go through indexOfKey. removeAt
 * closes the gap, so entries stay packed in slots 0 to size-1. The entry set is a view that walks
 * the key view and reads each value through get.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * A map kept in two parallel arrays; size is the entry count. Its key view is a MapEntrySetView of tag 2.
 */
public final class ArrayMap extends AbstractMap {
    public int size;
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            // Intrinsics.areEqual treats two nulls as equal, so a null key is stored and found
            // like any other.
            if (Intrinsics.areEqual(keys[i], key)) return i;
        }
        return -1;
    }

    public Object removeAt(int i) {
        Object old = values[i];
        // The tail shifts left by one: removing index 1 of [a,b,c] copies c into slot 1 and leaves
        // [a,c].
        System.arraycopy(keys, i + 1, keys, i, size - i - 1);
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        size--;
        // The freed last slot is nulled so the arrays hold no reference to the removed entry.
        keys[size] = null;
        values[size] = null;
        return old;
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        // A full array doubles: the fifth distinct key grows the capacity from 4 to 8 before it is
        // stored.
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2);
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    @Override
    public Object get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? values[i] : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        for (int i = 0; i < size; i++) {
            keys[i] = null;
            values[i] = null;
        }
        size = 0;
    }

    @Override
    public Set keySet() {
        return new MapEntrySetView(this, (byte) 2);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                Iterator keyIterator = keySet().iterator();
                return new Iterator() {
                    @Override
                    public boolean hasNext() {
                        return keyIterator.hasNext();
                    }

                    @Override
                    public Object next() {
                        Object key = keyIterator.next();
                        // Each entry is built from the key and the value that get returns at that
                        // moment.
                        return new SimpleEntry(key, get(key));
                    }

                    @Override
                    public void remove() {
                        keyIterator.remove();
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
