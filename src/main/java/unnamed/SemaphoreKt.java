/*
 * The number of cells per segment, read once at class load from a system property, with 16 when it
 * is unset.
 */
package unnamed;

/** Stand-in for kotlinx.coroutines' semaphore segment constants (private to that library). */
public abstract class SemaphoreKt {
    public static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
}
