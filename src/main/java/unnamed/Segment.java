/*
 * A numbered node of a chain whose removal is a flag plus an unlink. Unlinking happens only when
 * there is a neighbour on both sides, so a tail segment stays linked until a successor exists.
 */
package unnamed;

/** A numbered segment; a removed one is skipped by findSegment and unlinked once it has a successor. */
public class Segment extends SegmentRef {
    public final long id;
    public SegmentRef prev;
    private volatile boolean removed;

    public Segment(long id, SegmentRef prev) {
        this.id = id;
        this.prev = prev;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Marks this segment removed and, when it has a successor, links its predecessor past it. */
    public void remove() {
        removed = true;
        Object n = next;
        // A tail, whose next is null or the closed token, or a head without prev, keeps its links
        // and is only marked.
        if (n instanceof Segment && prev != null) {
            prev.next = n;
            ((Segment) n).prev = prev;
        }
    }
}
