package unnamed;

/** One interval of a lazy list's content: a its start index, b its size, c its content. */
public final class Interval {
    public final int a;
    public final int b;
    public final LazyListInterval c;

    public Interval(int start, int size, LazyListInterval content) {
        this.a = start;
        this.b = size;
        this.c = content;
    }
}
