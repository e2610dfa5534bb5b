/*
 * Set view over a map, with the view kind chosen by $tag. Tag 0 gives the entries of a
 * LinkedTreeMap, tag 1 its keys, and any other value iterates an ArrayMap with
 * ArrayMapKeyIterator. The tree views answer lookups, removals and clears through the tree itself,
 * so changes made through the view change the map. The ArrayMap view relies on AbstractSet
 * defaults built on its iterator.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * A set view over a backing map. Tags 0 and 1 need an LinkedTreeMap and tags above 1 need a ArrayMap. Removals and
 * clears act on the map itself.
 */
public final class MapEntrySetView extends AbstractSet {
    // 0: entry view, 1: key view, other values: view over a ArrayMap map
    public final byte $tag;
    /**
     * The map is cast on each call to the type its tag needs, so a map of the wrong type fails
     * with ClassCastException on first use.
     */
    public final Map map;

    public MapEntrySetView(Map map, byte tag) {
        this.$tag = tag;
        this.map = map;
    }

    @Override
    public void clear() {
        Map map = this.map;
        switch (this.$tag) {
            case 0:
                LinkedTreeMap entryTree = (LinkedTreeMap) map;
                entryTree.clear();
                break;
            case 1:
                LinkedTreeMap keyTree = (LinkedTreeMap) map;
                keyTree.clear();
                break;
            default:
                // The inherited clear removes elements one by one through the iterator.
                super.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object o) {
        Map map = this.map;
        switch (this.$tag) {
            case 0:
                // An entry is contained only if its key is found and the stored value matches the
                // entry's value by Objects.equals, so a null value matches a null value. A
                // non-entry object yields false.
                if (o instanceof Map.Entry) {
                    LinkedTreeMap tree = (LinkedTreeMap) map;
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    LinkedTreeMapNode match = null;
                    LinkedTreeMapNode node;
                    if (key != null) {
                        try {
                            node = tree.find(key, false);
                        } catch (ClassCastException e) {
                            // a key of another type cannot be in the map
                            node = null;
                        }
                    } else {
                        // A null key counts as absent, without calling find.
                        node = null;
                    }
                    if (node != null) {
                        LinkedTreeMapNode sameValue = Objects.equals(node.value, entry.getValue()) ? node : null;
                        match = sameValue;
                    }
                    if (match != null) {
                        return true;
                    }
                }
                return false;
            case 1:
                return ((LinkedTreeMap) map).containsKey(o);
            default:
                // The inherited contains scans through the iterator, comparing with equals.
                return super.contains(o);
        }
    }

    @Override
    public final Iterator iterator() {
        Map map = this.map;
        switch (this.$tag) {
            case 0:
                return new LinkedTreeMapIterator((LinkedTreeMap) map, (byte) 0);
            case 1:
                return new LinkedTreeMapIterator((LinkedTreeMap) map, (byte) 1);
            default:
                ArrayMap source = (ArrayMap) map;
                // The iterator starts at index -1, with last set to the final index; a map of 3
                // entries gives last = 2.
                ArrayMapKeyIterator iterator = new ArrayMapKeyIterator();
                iterator.map = source;
                iterator.last = source.size - 1;
                iterator.index = -1;
                // The fence orders the three field writes before the iterator reference is handed
                // to the caller.
                VarHandle.storeStoreFence();
                return iterator;
        }
    }

    @Override
    public boolean remove(Object o) {
        Map map = this.map;
        boolean removed = false;
        LinkedTreeMapNode match = null;
        switch (this.$tag) {
            case 0:
                LinkedTreeMap entryTree = (LinkedTreeMap) map;
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    LinkedTreeMapNode node;
                    if (key != null) {
                        try {
                            node = entryTree.find(key, false);
                        } catch (ClassCastException e) {
                            // a key of another type cannot be in the map
                            node = null;
                        }
                    } else {
                        node = null;
                    }
                    if (node != null) {
                        LinkedTreeMapNode sameValue = Objects.equals(node.value, entry.getValue()) ? node : null;
                        match = sameValue;
                    }
                    if (match != null) {
                        // The node is removed only when both the key and the value match;
                        // otherwise false is returned and the tree is untouched.
                        entryTree.removeNode(match, true);
                        removed = true;
                    }
                }
                return removed;
            case 1:
                LinkedTreeMap keyTree = (LinkedTreeMap) map;
                // A null key, or a key of a type the tree cannot compare, leaves match null, so
                // nothing is removed and false is returned.
                if (o != null) {
                    try {
                        match = keyTree.find(o, false);
                    } catch (ClassCastException e) {
                        // a key of another type cannot be in the map
                    }
                }
                if (match != null) {
                    keyTree.removeNode(match, true);
                }
                return match != null;
            default:
                // The inherited remove walks the iterator and removes through it.
                return super.remove(o);
        }
    }

    @Override
    public final int size() {
        // Size is read straight from the map's size field, with no iteration.
        Map map = this.map;
        switch (this.$tag) {
            case 0:
                // Both tree views report the tree's count X, and ArrayMap views report W.
                return ((LinkedTreeMap) map).size;
            case 1:
                return ((LinkedTreeMap) map).size;
            default:
                return ((ArrayMap) map).size;
        }
    }
}
