package unnamed;

/** Stand-in for Compose's MutableVector: U the items, W the size. */
public final class MutableVector {
    public Object[] U = new Object[16];
    public int W;

    public void add(Object item) {
        if (W == U.length) {
            U = java.util.Arrays.copyOf(U, W * 2);
        }
        U[W++] = item;
    }

    /** removeAt(index). */
    public Object k(int index) {
        Object item = U[index];
        System.arraycopy(U, index + 1, U, index, W - index - 1);
        U[--W] = null;
        return item;
    }
}
