package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's ContentInViewNode: a scrolling container's viewport (p0, a packed int
 * size; -1 before it is placed), its pending bring-into-view requests (n0) and the focused child's
 * rectangle (m0, while o0 says it is tracked).
 */
public final class ContentInViewNode {
    public long p0 = -1L;
    public final BringIntoViewRequestPriorityQueue n0 = new BringIntoViewRequestPriorityQueue();
    public boolean o0;
    public Function0 m0 = () -> null;

    public long P0() {
        return p0;
    }

    /** The scroll (packed float x, y) that brings rect into a viewport of size (packed ints). */
    public long S0(Rect rect, long size, long unused) {
        float dx = delta(rect.a, rect.c, (int) (size >> 32));
        float dy = delta(rect.b, rect.d, (int) size);
        return (long) Float.floatToRawIntBits(dx) << 32 | (Float.floatToRawIntBits(dy) & 0xffffffffL);
    }

    private static float delta(float leading, float trailing, float size) {
        if (leading >= 0 && trailing <= size || leading < 0 && trailing > size) {
            return 0f;
        }
        return Math.abs(leading) < Math.abs(trailing - size) ? leading : trailing - size;
    }

    /** Whether rect is fully in view (offset and size default to none and the viewport: mask 3). */
    public static boolean Q0(ContentInViewNode node, Rect rect, long offset, long size, int mask) {
        long viewport = (mask & 2) != 0 ? node.p0 : size;
        return node.S0(rect, viewport, 0L) == 0L;
    }

    /** The vertical scroll still needed for the newest request, at most the bounds' extent. */
    public float O0(ViewportExtent bounds, long unused) {
        MutableVector requests = n0.V;
        if (requests.W == 0) {
            return 0f;
        }
        Rect rect = (Rect) ((BringIntoViewRequest) requests.U[requests.W - 1]).a.invoke();
        if (rect == null) {
            return 0f;
        }
        float dy = Float.intBitsToFloat((int) S0(rect, p0, 0L));
        return Math.max(-bounds.size, Math.min(bounds.size, dy));
    }
}
