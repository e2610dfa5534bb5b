/*
 * Tracks a scroll container's viewport and the scroll needed to bring a rectangle into view.
 * relocationOffset reads the width from the high 32 bits and the height from the low 32 bits of
 * the packed size. It works out each axis's shift with delta and packs the two float bit patterns
 * back into one long. isMaxVisible and calculateScrollDelta both build on it; the latter reads the
 * newest queued request's bounds and keeps only the vertical shift.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's ContentInViewNode: a scrolling container's viewport (a packed int
 * size; -1 before it is placed), its pending bring-into-view requests and the focused child's
 * rectangle, while it is tracked.
 */
public final class ContentInViewNode {
    public long viewportSize = -1L;
    public final BringIntoViewRequestPriorityQueue bringIntoViewRequests = new BringIntoViewRequestPriorityQueue();
    public boolean trackingFocusedChild;
    public Function0 focusedBounds = () -> null;

    public long getViewportSize() {
        return viewportSize;
    }

    /** The scroll (packed float x, y) that brings rect into a viewport of size (packed ints). */
    public long relocationOffset(Rect rect, long size, long unused) {
        float dx = delta(rect.left, rect.right, (int) (size >> 32));
        float dy = delta(rect.top, rect.bottom, (int) size);
        return (long) Float.floatToRawIntBits(dx) << 32 | (Float.floatToRawIntBits(dy) & 0xffffffffL);
    }

    private static float delta(float leading, float trailing, float size) {
        // No scroll is needed when the rect already lies within 0..size, or when it is larger than
        // the viewport and overhangs both edges.
        if (leading >= 0 && trailing <= size || leading < 0 && trailing > size) {
            return 0f;
        }
        // Otherwise the smaller move wins: leading 80, trailing 130, size 100 gives 30, which puts
        // the trailing edge at 100; leading -20, trailing 30 gives -20.
        return Math.abs(leading) < Math.abs(trailing - size) ? leading : trailing - size;
    }

    /** Whether rect is fully in view (offset and size default to none and the viewport: mask 3). */
    public static boolean isMaxVisible(ContentInViewNode node, Rect rect, long offset, long size, int mask) {
        // With mask bit 2 set, the node's own viewport replaces the passed size; offset is never
        // used.
        long viewport = (mask & 2) != 0 ? node.viewportSize : size;
        return node.relocationOffset(rect, viewport, 0L) == 0L;
    }

    /** The vertical scroll still needed for the newest request, at most the bounds' extent. */
    public float calculateScrollDelta(ViewportExtent bounds, long unused) {
        MutableVector requests = bringIntoViewRequests.requests;
        // An empty queue means there is nothing to scroll toward.
        if (requests.size == 0) {
            return 0f;
        }
        // The newest request is the last element of the vector.
        Rect rect = (Rect) ((BringIntoViewRequest) requests.content[requests.size - 1]).bounds.invoke();
        if (rect == null) {
            return 0f;
        }
        // The cast keeps the low 32 bits, which hold the vertical shift.
        float dy = Float.intBitsToFloat((int) relocationOffset(rect, viewportSize, 0L));
        // The result is clamped to plus or minus the extent, so dy 300 with size 120 gives 120.
        return Math.max(-bounds.size, Math.min(bounds.size, dy));
    }
}
