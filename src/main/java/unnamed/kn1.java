package unnamed;

/**
 * Stand-in for Compose's LayoutCoordinates. Offsets are packed floats (x in the high 32 bits),
 * sizes packed ints (width high).
 */
public interface kn1 {
    /** isAttached. */
    boolean i();

    /** parentLayoutCoordinates. */
    kn1 D();

    /** localPositionOf(source, offset, includeMotionFrameOfReference). */
    long J(kn1 source, long offset);

    /** localToRoot. */
    long K(long offset);

    /** localPositionOf(source, offset). */
    long L(kn1 source, long offset);

    /** localBoundingBoxOf(source, clipBounds). */
    xn2 M(kn1 source, boolean clipBounds);

    /** windowToLocal. */
    long O(long offset);

    /** screenToLocal. */
    long d(long offset);

    /** transformToScreen. */
    void j(float[] matrix);

    /** transformFrom(source, matrix). */
    void k(kn1 source, float[] matrix);

    /** size. */
    long l();

    /** localToScreen. */
    long u(long offset);

    /** localToWindow. */
    long x(long offset);
}
