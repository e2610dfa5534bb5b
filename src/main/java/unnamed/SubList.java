package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view over a range of the parent. The view covers offset up to, but not including,
 * offset + size.
 */
public final class SubList extends BaseList implements RandomAccess {
    public final BaseList parent;
    public final int offset;
    public final int size;

    public SubList(BaseList list, int i, int i2) {
        super(0);
        this.parent = list;
        this.offset = i;
        Checks.checkRange(i, i2, list.size());
        // Example: SubList(parent, 2, 5) has size 3, and get(0) reads parent.get(2).
        this.size = i2 - i;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.size;
        if (i < 0 || i >= i2) {
            Assertions.fail(Strings.formatBounds(i, i2, "index: ", ", size: "));
            return null;
        }
        return this.parent.get(i + this.offset);
    }

    @Override
    public final List subList(int i, int i2) {
        Checks.checkRange(i, i2, this.size);
        int i3 = this.offset;
        // A nested range is built on the original parent, so a read is always one hop. On the
        // example, subList(1, 3) becomes SubList(parent, 3, 5).
        return new SubList(this.parent, i + i3, i3 + i2);
    }
}
