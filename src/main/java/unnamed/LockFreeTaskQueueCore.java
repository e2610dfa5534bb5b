/*
 * Holds one segment of a growing task queue: a synchronized ring buffer whose head, tail and two
 * flag bits share one volatile long. addLast freezes the segment once it holds capacity tasks.
 * next() then freezes it, copies the unremoved tasks into a segment twice as large and caches that
 * segment, so every later call returns the same one. While frozen, addLast answers 1 and
 * removeFirstOrNull answers removeFrozen, which steers both producers and consumers to next().
 */
package unnamed;

/**
 * One segment of the task queue: a ring of tasks. The state word holds the head index (bits 0..29),
 * the tail index (bits 30..59), the frozen bit 60 and the closed bit 61. A full segment freezes and
 * its tasks move to the next, twice as large; a frozen segment hands out removeFrozen instead of tasks.
 */
public final class LockFreeTaskQueueCore {
    /** Returned by removeFirstOrNull() when the segment is frozen: the caller moves to next(). */
    public static final Object removeFrozen = new Object();
    /** Offset of the state word, read with Unsafe. */
    public static final long stateOffset;
    public static final long HEAD_MASK = 0x3fffffffL;
    public static final long TAIL_MASK = 0xfffffffc0000000L;
    public static final long FROZEN = 1L << 60;
    public static final long CLOSED = 1L << 61;

    static {
        try {
            // Looks the field up by the name "state"; renaming the field makes class
            // initialization fail with ExceptionInInitializerError.
            stateOffset = UnsafeHolder.unsafe.objectFieldOffset(LockFreeTaskQueueCore.class.getDeclaredField("state"));
        } catch (NoSuchFieldException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    public final int capacity;
    public final boolean singleConsumer;
    public final Object[] tasks;
    public volatile long state;
    public LockFreeTaskQueueCore next;

    public LockFreeTaskQueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.tasks = new Object[capacity];
    }

    private int head() {
        return (int) (state & HEAD_MASK);
    }

    private int tail() {
        return (int) ((state & TAIL_MASK) >> 30);
    }

    private void setIndexes(int head, int tail) {
        // Keeps only the frozen and closed bits. The tail is widened to long before the shift,
        // since an int shifted by 30 would lose its upper bits.
        state = (state & (FROZEN | CLOSED)) | ((long) tail << 30) | head;
    }

    /** Adds at the tail: 0 added, 1 frozen or full (move to the next segment), 2 closed. */
    public synchronized int addLast(Object element) {
        long s = state;
        if ((s & CLOSED) != 0) return 2;
        if ((s & FROZEN) != 0) return 1;
        int head = head();
        int tail = tail();
        // Indexes are masked to 30 bits rather than wrapped to capacity, so their masked
        // difference is the task count: head 6, tail 10 and capacity 4 means full.
        if (((tail - head) & HEAD_MASK) == capacity) {
            state = s | FROZEN;
            return 1;
        }
        tasks[tail % capacity] = element;
        setIndexes(head, (int) ((tail + 1) & HEAD_MASK));
        return 0;
    }

    /** Closes the segment, so that adding is refused from now on; false if it was frozen first. */
    public synchronized boolean close() {
        if ((state & FROZEN) != 0) return (state & CLOSED) != 0;
        state |= CLOSED;
        return true;
    }

    /** Freezes the segment and returns the next one, holding the tasks not yet removed. */
    public synchronized LockFreeTaskQueueCore next() {
        state |= FROZEN;
        if (next == null) {
            int head = head();
            int count = (int) ((tail() - head) & HEAD_MASK);
            LockFreeTaskQueueCore grown = new LockFreeTaskQueueCore(capacity * 2, singleConsumer);
            for (int i = 0; i < count; i++) {
                // Copies in queue order into slots 0..count-1: with capacity 4, head 6 and count
                // 4, the source slots are 2, 3, 0, 1.
                grown.tasks[i] = tasks[(head + i) % capacity];
            }
            // The grown segment starts at head 0 and tail count and carries over the closed bit.
            // The frozen bit is not carried, so the grown segment takes adds.
            grown.state = (state & CLOSED) | ((long) count << 30);
            next = grown;
        }
        return next;
    }

    /** Removes the head task: null when empty, removeFrozen when frozen. */
    public synchronized Object removeFirstOrNull() {
        // Tasks still stored here are reached through next(), which copies them.
        if ((state & FROZEN) != 0) return removeFrozen;
        int head = head();
        int tail = tail();
        if (head == tail) return null;
        Object task = tasks[head % capacity];
        tasks[head % capacity] = null;
        setIndexes((int) ((head + 1) & HEAD_MASK), tail);
        return task;
    }
}
