package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the keys of an ArrayMap by index: last is the last index, index the index last returned (-1 before the
 * first). remove takes that key out of the map.
 */
public final class ArrayMapKeyIterator implements Iterator {
    public ArrayMap map;
    public int last;
    public int index;
    public boolean canRemove;

    @Override
    public boolean hasNext() {
        return index < last;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // index advances first, so the returned key sits at the new index, which remove then
        // refers to.
        index++;
        canRemove = true;
        return map.keys[index];
    }

    @Override
    public void remove() {
        if (!canRemove) throw new IllegalStateException();
        map.removeAt(index);
        // After removeAt, the next key has shifted into this slot, and stepping index and last
        // back makes next return it. For [a,b,c] with last 2, removing a leaves index -1 and last
        // 1, so next gives b.
        index--;
        last--;
        canRemove = false;
    }
}
