package unnamed;

/**
 * Stand-in for Compose's BringIntoViewResponder node: it asks its scrolling container (i0) to
 * show a child's rectangle.
 */
public final class BringIntoViewResponderNode {
    public final ContentInViewNode i0;
    /** This node's own coordinates. */
    public final NodeCoordinator coordinates;

    public BringIntoViewResponderNode(ContentInViewNode container, NodeCoordinator coordinates) {
        this.i0 = container;
        this.coordinates = coordinates;
    }

    /**
     * The child's rectangle (the request's bounds, else its whole box) in the node's coordinates,
     * or null when the node is not attached.
     */
    public static Rect O0(BringIntoViewResponderNode node, NodeCoordinator child, BringIntoViewBoundsProvider bounds) {
        if (node.coordinates == null || child == null) {
            return null;
        }
        Rect rect = bounds == null ? null : bounds.a();
        if (rect == null) {
            rect = new Rect(0f, 0f, child.width, child.height);
        }
        float dx = 0f;
        float dy = 0f;
        for (NodeCoordinator c = child; c != null && c != node.coordinates; c = c.q0) {
            dx += (int) (c.position >> 32);
            dy += (int) c.position;
        }
        return new Rect(rect.a + dx, rect.b + dy, rect.c + dx, rect.d + dy);
    }
}
