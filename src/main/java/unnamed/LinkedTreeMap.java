/*
 * Pairs a TreeMap index from key to node with a circular doubly linked list through the same
 * nodes: lookups go through the index, and iteration walks the list from header. Every structural
 * change bumps modCount, so LinkedTreeMapIterator can detect changes made behind it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map of comparable keys that iterates in insertion order. Keys are found through a sorted index;
 * size is the entry count. Its entry and key views are MapEntrySetView tags 0 and 1.
 */
public final class LinkedTreeMap extends AbstractMap {
    public int size;
    public int modCount;
    /** Sentinel of the circular insertion-order list. */
    public final LinkedTreeMapNode header = new LinkedTreeMapNode(null);
    private final TreeMap<Object, LinkedTreeMapNode> index = new TreeMap<>();

    public LinkedTreeMap() {
        header.prev = header;
        header.next = header;
    }

    /** Finds the key's node, adding an empty one when create is set; a key of another type throws ClassCastException. */
    public LinkedTreeMapNode find(Object key, boolean create) {
        // Keys use natural ordering, so they must be non-null and mutually Comparable.
        LinkedTreeMapNode node = index.get(key);
        if (node == null && create) {
            node = new LinkedTreeMapNode(key);
            index.put(key, node);
            // The new node is spliced in just before header, at the tail: after adding a then b,
            // header.next is a, a.next is b and b.next is header.
            node.prev = header.prev;
            node.next = header;
            header.prev.next = node;
            header.prev = node;
            size++;
            modCount++;
        }
        return node;
    }

    /** Removes the node; unlink also takes it out of the insertion order. */
    public void removeNode(LinkedTreeMapNode node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        index.remove(node.key);
        size--;
        modCount++;
    }

    /**
     * Null and wrong-typed keys read as absent, so get, containsKey and remove return null or
     * false instead of throwing.
     */
    private LinkedTreeMapNode find(Object key) {
        if (key == null) return null;
        try {
            return find(key, false);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public Object get(Object key) {
        LinkedTreeMapNode node = find(key);
        return node != null ? node.value : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return find(key) != null;
    }

    @Override
    public Object put(Object key, Object value) {
        if (key == null) throw new NullPointerException("key == null");
        // Putting an existing key swaps its value in place: order, size and modCount stay
        // unchanged, and the old value is returned.
        return find(key, true).setValue(value);
    }

    @Override
    public Object remove(Object key) {
        LinkedTreeMapNode node = find(key);
        if (node == null) return null;
        removeNode(node, true);
        return node.value;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        // Pointing header back at itself is enough to empty the iteration ring.
        index.clear();
        header.prev = header;
        header.next = header;
        size = 0;
        modCount++;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySetView(this, (byte) 0);
    }

    @Override
    public Set keySet() {
        return new MapEntrySetView(this, (byte) 1);
    }
}
