/*
 * A view of positions from to to (exclusive) of a parent BaseList. It stores only the parent, the
 * start offset and the length, and every read goes to the parent at index plus offset. A sublist
 * of a SubList points at the same original parent with the offsets added, so views never stack.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends BaseList implements RandomAccess {
    public final BaseList parent;
    public final int offset;
    public final int size;

    public SubList(BaseList list, int from, int to) {
        super(0);
        this.parent = list;
        this.offset = from;
        Checks.checkRange(from, to, list.size());
        this.size = to - from;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int len = this.size;
        // The index is checked against this view's size, not the parent's. An out-of-range index
        // goes to Assertions.fail and never reaches the parent, even when the parent has an
        // element at that position.
        if (index < 0 || index >= len) {
            Assertions.fail(Strings.formatBounds(index, len, "index: ", ", size: "));
            return null;
        }
        return this.parent.get(index + this.offset);
    }

    @Override
    public final List subList(int from, int to) {
        Checks.checkRange(from, to, this.size);
        int off = this.offset;
        // Example: a view with offset 3 asked for subList(1, 4) returns a view of parent positions
        // 4 to 7 (exclusive).
        return new SubList(this.parent, from + off, off + to);
    }
}
