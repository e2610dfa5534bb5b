package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an it1 in insertion order: entries (kind 0) or keys (kind 1). */
public final class ft1 implements Iterator {
    public final it1 map;
    public final byte kind;
    public ht1 next;
    public ht1 lastReturned;
    public int expectedModCount;

    public ft1(it1 map, byte kind) {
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
        ht1 node = next;
        next = node.next;
        lastReturned = node;
        return kind == 0 ? node : node.key;
    }

    @Override
    public void remove() {
        if (lastReturned == null) throw new IllegalStateException();
        map.c(lastReturned, true);
        lastReturned = null;
        expectedModCount = map.modCount;
    }
}
