/*
 * One block of a waiter queue. It carries its number, a link back to the previous block and a
 * pointers count set by the constructor. Its cell array can be updated atomically per index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Stand-in for kotlinx.coroutines' SemaphoreSegment (private to that library): one segment of a
 * semaphore's waiter queue, linked to the previous one, with SEGMENT_SIZE waiter cells.
 */
public final class SemaphoreSegment {
    public final long id;
    public SemaphoreSegment prev;
    public int pointers;
    /**
     * The length comes from SEGMENT_SIZE, which is fixed at class load, so every segment has the
     * same number of cells.
     */
    public final AtomicReferenceArray<Object> acquirers = new AtomicReferenceArray<>(SemaphoreKt.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
