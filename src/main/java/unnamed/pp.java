package unnamed;

/**
 * Stand-in for Compose's BringIntoViewResponder node: it asks its scrolling container (i0) to
 * show a child's rectangle.
 */
public final class pp {
    public final dd0 i0;
    /** This node's own coordinates. */
    public final j62 coordinates;

    public pp(dd0 container, j62 coordinates) {
        this.i0 = container;
        this.coordinates = coordinates;
    }

    /**
     * The child's rectangle (the request's bounds, else its whole box) in the node's coordinates,
     * or null when the node is not attached.
     */
    public static xn2 O0(pp node, j62 child, c3 bounds) {
        if (node.coordinates == null || child == null) {
            return null;
        }
        xn2 rect = bounds == null ? null : bounds.a();
        if (rect == null) {
            rect = new xn2(0f, 0f, child.width, child.height);
        }
        float dx = 0f;
        float dy = 0f;
        for (j62 c = child; c != null && c != node.coordinates; c = c.q0) {
            dx += (int) (c.position >> 32);
            dy += (int) c.position;
        }
        return new xn2(rect.a + dx, rect.b + dy, rect.c + dx, rect.d + dy);
    }
}
