package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the keys of a ArrayMap by index: U is the last index, V the index last returned (-1 before the
 * first). remove takes that key out of the map.
 */
public final class ArrayMapKeyIterator implements Iterator {
    public ArrayMap X;
    public int U;
    public int V;
    public boolean canRemove;

    @Override
    public boolean hasNext() {
        return V < U;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        V++;
        canRemove = true;
        return X.keys[V];
    }

    @Override
    public void remove() {
        if (!canRemove) throw new IllegalStateException();
        X.removeAt(V);
        V--;
        U--;
        canRemove = false;
    }
}
