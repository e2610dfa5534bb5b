/*
 * Walks the insertion ring from header.next until it comes back to header, failing fast when the
 * map's modCount changes under it.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an LinkedTreeMap in insertion order: entries (kind 0) or keys (kind 1). */
public final class LinkedTreeMapIterator implements Iterator {
    public final LinkedTreeMap map;
    public final byte kind;
    public LinkedTreeMapNode next;
    public LinkedTreeMapNode lastReturned;
    public int expectedModCount;

    public LinkedTreeMapIterator(LinkedTreeMap map, byte kind) {
        this.map = map;
        this.kind = kind;
        this.next = map.header.next;
        this.expectedModCount = map.modCount;
    }

    @Override
    public boolean hasNext() {
        return next != map.header;
    }

    @Override
    public Object next() {
        if (next == map.header) throw new NoSuchElementException();
        if (map.modCount != expectedModCount) throw new ConcurrentModificationException();
        LinkedTreeMapNode node = next;
        next = node.next;
        lastReturned = node;
        // Entries come back as the live nodes, so setValue on one writes into the map; any kind
        // other than 0 yields keys.
        return kind == 0 ? node : node.key;
    }

    @Override
    public void remove() {
        if (lastReturned == null) throw new IllegalStateException();
        map.removeNode(lastReturned, true);
        lastReturned = null;
        // Resyncing after its own removal keeps the iterator usable; next was already advanced, so
        // the walk goes on.
        expectedModCount = map.modCount;
    }
}
