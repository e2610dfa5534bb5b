/*
 * A base link whose volatile next field has its raw offset resolved once at class load, so that
 * next can be swapped through Unsafe with compare-and-set.
 */
package unnamed;

/** A link of a singly linked segment list: next is a segment, null at the tail, or the closed token. */
public class SegmentRef {
    public static final long NEXT_OFFSET;

    static {
        try {
            // Renaming the field would make class initialization fail with
            // ExceptionInInitializerError.
            NEXT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(SegmentRef.class.getDeclaredField("next"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile Object next;
}
