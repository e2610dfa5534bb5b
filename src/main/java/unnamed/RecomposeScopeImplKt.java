/*
 * In each pair made of a LOW_BITS bit and the HIGH_BITS bit just above it, a high bit alone moves
 * down (binary 10 becomes 01), while 01, 11 and 00 stay as they are; bits outside both masks pass
 * through unchanged.
 */
package unnamed;

/** Stand-in: updateChangedFlags, which a restart lambda applies to the flags it passes on. */
public abstract class RecomposeScopeImplKt {
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = LOW_BITS << 1;

    /** Turns each parameter's "different" state into "same", keeping "static" and the force bit. */
    public static int update(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
