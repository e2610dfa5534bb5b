package unnamed;

/**
 * Stand-in for Compose's LayoutCoordinates. Offsets are packed floats (x in the high 32 bits),
 * sizes packed ints (width high).
 */
public interface LayoutCoordinates {
    /** isAttached. */
    boolean isAttached();

    /** parentLayoutCoordinates. */
    LayoutCoordinates parentLayoutCoordinates();

    /** localPositionOf(source, offset, includeMotionFrameOfReference). */
    long motionPositionOf(LayoutCoordinates source, long offset);

    /** localToRoot. */
    long localToRoot(long offset);

    /** localPositionOf(source, offset). */
    long localPositionOf(LayoutCoordinates source, long offset);

    /** localBoundingBoxOf(source, clipBounds). */
    Rect localBoundingBoxOf(LayoutCoordinates source, boolean clipBounds);

    /** windowToLocal. */
    long windowToLocal(long offset);

    /** screenToLocal. */
    long screenToLocal(long offset);

    /** transformToScreen. */
    void transformToScreen(float[] matrix);

    /** transformFrom(source, matrix). */
    void transformFrom(LayoutCoordinates source, float[] matrix);

    /** size. */
    long size();

    /** localToScreen. */
    long localToScreen(long offset);

    /** localToWindow. */
    long localToWindow(long offset);
}
