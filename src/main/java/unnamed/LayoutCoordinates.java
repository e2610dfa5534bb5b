package unnamed;

/**
 * Stand-in for Compose's LayoutCoordinates. Offsets are packed floats (x in the high 32 bits),
 * sizes packed ints (width high).
 */
public interface LayoutCoordinates {
    /** isAttached. */
    boolean i();

    /** parentLayoutCoordinates. */
    LayoutCoordinates D();

    /** localPositionOf(source, offset, includeMotionFrameOfReference). */
    long J(LayoutCoordinates source, long offset);

    /** localToRoot. */
    long K(long offset);

    /** localPositionOf(source, offset). */
    long L(LayoutCoordinates source, long offset);

    /** localBoundingBoxOf(source, clipBounds). */
    Rect M(LayoutCoordinates source, boolean clipBounds);

    /** windowToLocal. */
    long O(long offset);

    /** screenToLocal. */
    long d(long offset);

    /** transformToScreen. */
    void j(float[] matrix);

    /** transformFrom(source, matrix). */
    void k(LayoutCoordinates source, float[] matrix);

    /** size. */
    long l();

    /** localToScreen. */
    long u(long offset);

    /** localToWindow. */
    long x(long offset);
}
