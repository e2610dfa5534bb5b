/*
 * An interval covers the indices startIndex through startIndex + size - 1; for example, start 3
 * and size 4 cover 3 to 6.
 */
package unnamed;

/** One interval of a lazy list's content: its start index, size and content. */
public final class Interval {
    public final int startIndex;
    public final int size;
    public final LazyListInterval value;

    public Interval(int start, int size, LazyListInterval content) {
        this.startIndex = start;
        this.size = size;
        this.value = content;
    }
}
