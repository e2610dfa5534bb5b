/*
 * Maps a child's requested rectangle into a responder node's coordinates, so that its scrolling
 * container can bring the rectangle into view. It does this by adding up the offsets along the
 * child's chain of coordinates.
 */
package unnamed;

/**
 * Stand-in for Compose's BringIntoViewResponder node: it asks its scrolling container (responder) to
 * show a child's rectangle.
 */
public final class BringIntoViewResponderNode {
    public final ContentInViewNode responder;
    /** This node's own coordinates. */
    public final NodeCoordinator coordinates;

    public BringIntoViewResponderNode(ContentInViewNode container, NodeCoordinator coordinates) {
        this.responder = container;
        this.coordinates = coordinates;
    }

    /**
     * The child's rectangle (the request's bounds, else its whole box) in the node's coordinates,
     * or null when the node is not attached.
     */
    public static Rect localRectOf(BringIntoViewResponderNode node, NodeCoordinator child, BringIntoViewBoundsProvider bounds) {
        if (node.coordinates == null || child == null) {
            return null;
        }
        Rect rect = bounds == null ? null : bounds.bounds();
        if (rect == null) {
            rect = new Rect(0f, 0f, child.width, child.height);
        }
        float dx = 0f;
        float dy = 0f;
        // Walks up wrappedBy from the child, adding each position until it reaches the node's own
        // coordinates; if those are never met, the walk sums all the way to the top. position
        // packs x in its high 32 bits and y in its low 32, so a child at x 10, y 5 turns (0, 0,
        // 40, 20) into (10, 5, 50, 25).
        for (NodeCoordinator c = child; c != null && c != node.coordinates; c = c.wrappedBy) {
            dx += (int) (c.position >> 32);
            dy += (int) c.position;
        }
        return new Rect(rect.left + dx, rect.top + dy, rect.right + dx, rect.bottom + dy);
    }
}
