/*
 * Places a layout node's box in its parent chain and converts positions between it, the root and
 * other coordinates. Every conversion goes through positionInRoot, which sums the packed integer
 * positions up the wrappedBy chain into a packed float Offset. Window and screen are treated as
 * the root itself. A point moves from another coordinator to this one by going up to root space
 * with the source's localToRoot, then down with this one's windowToLocal. Constructing a
 * coordinator makes it its layout node's outer coordinator.
 */
package unnamed;

/**
 * Stand-in for Compose's NodeCoordinator: a layout node's box, placed at {@code position} (packed
 * ints) inside its parent coordinator; the root is at the window's and screen's origin.
 */
public class NodeCoordinator implements LayoutCoordinates {
    /** The layout node this coordinator measures. */
    public UiNode layoutNode;
    /** wrappedBy: the parent coordinator. */
    public NodeCoordinator wrappedBy;
    /**
     * Offset within wrappedBy, packed as ints with x in the high 32 bits and y in the low 32 bits,
     * not as float bits.
     */
    public long position;
    public int width;
    public int height;
    public boolean coordinatesUsed;
    /** The layer's shape, clip, outline bounds and rounded bounds; layerSet once a layer was set. */
    public Shape shape;
    public Rect roundedBounds;
    public Rect outlineBounds;
    public boolean clip;
    public boolean layerSet;
    /** The graphics-layer scope that layer updates are written into. */
    public static final ReusableGraphicsLayerScope graphicsLayerScope = new ReusableGraphicsLayerScope();
    private LookaheadDelegate lookahead;
    private final Node tail = new Node() {};

    public NodeCoordinator(UiNode layoutNode, NodeCoordinator parent, long position, int width, int height) {
        this.layoutNode = layoutNode;
        this.wrappedBy = parent;
        this.position = position;
        this.width = width;
        this.height = height;
        // The last coordinator built for a node replaces any earlier outer coordinator; a null
        // node is allowed and skipped.
        if (layoutNode != null) layoutNode.nodes.outerCoordinator = this;
    }

    /** The tail Modifier.Node; its {@code h0} tells whether the coordinator is attached. */
    public Node tail() {
        return tail;
    }

    /** The lookahead delegate, or null. */
    public LookaheadDelegate lookaheadDelegate() {
        return lookahead;
    }

    void setLookahead(LookaheadDelegate delegate) {
        this.lookahead = delegate;
    }

    /** onCoordinatesUsed. */
    public void onCoordinatesUsed() {
        coordinatesUsed = true;
    }

    /** findCommonAncestor. */
    public NodeCoordinator findCommonAncestor(NodeCoordinator other) {
        // Walks this coordinator's ancestors nearest first and scans other's whole chain for each,
        // so the first hit is the nearest common one and null means separate trees. The cost grows
        // with the product of both depths.
        for (NodeCoordinator a = this; a != null; a = a.wrappedBy) {
            for (NodeCoordinator b = other; b != null; b = b.wrappedBy) {
                if (a == b) return a;
            }
        }
        return null;
    }

    private long positionInRoot() {
        float x = 0f, y = 0f;
        for (NodeCoordinator c = this; c != null; c = c.wrappedBy) {
            // Example: a child at (10, 20) inside a root at (5, 0) yields (15, 20), since the
            // root's own position counts too.
            x += (int) (c.position >> 32);
            y += (int) c.position;
        }
        return Offset.pack(x, y);
    }

    @Override
    public boolean isAttached() {
        return tail.isAttached;
    }

    @Override
    public LayoutCoordinates parentLayoutCoordinates() {
        return wrappedBy;
    }

    @Override
    public long motionPositionOf(LayoutCoordinates source, long offset) {
        return localPositionOf(source, offset);
    }

    @Override
    public long localToRoot(long offset) {
        return Offset.plus(offset, positionInRoot());
    }

    @Override
    public long localPositionOf(LayoutCoordinates source, long offset) {
        return windowToLocal(source.localToRoot(offset));
    }

    @Override
    public Rect localBoundingBoxOf(LayoutCoordinates source, boolean clipBounds) {
        long size = source.size();
        long topLeft = localPositionOf(source, 0L);
        // The source's size is unpacked into floats, so its bottom-right corner maps the same way
        // as its origin.
        long bottomRight = localPositionOf(source, Offset.pack((int) (size >> 32), (int) size));
        return new Rect(Offset.x(topLeft), Offset.y(topLeft), Offset.x(bottomRight), Offset.y(bottomRight));
    }

    @Override
    public long windowToLocal(long offset) {
        return Offset.minus(offset, positionInRoot());
    }

    @Override
    public long screenToLocal(long offset) {
        return windowToLocal(offset);
    }

    @Override
    public void transformToScreen(float[] matrix) {
        translation(matrix, positionInRoot());
    }

    @Override
    public void transformFrom(LayoutCoordinates source, float[] matrix) {
        translation(matrix, localPositionOf(source, 0L));
    }

    private static void translation(float[] matrix, long offset) {
        java.util.Arrays.fill(matrix, 0f);
        // Builds a 4x4 translation: the diagonal entries 0, 5, 10 and 15 are 1, entries 12 and 13
        // hold the x and y shift, and every other entry is 0.
        matrix[0] = matrix[5] = matrix[10] = matrix[15] = 1f;
        matrix[12] = Offset.x(offset);
        matrix[13] = Offset.y(offset);
    }

    @Override
    public long size() {
        return IntOffset.pack(width, height);
    }

    @Override
    public long localToScreen(long offset) {
        return localToRoot(offset);
    }

    @Override
    public long localToWindow(long offset) {
        return localToRoot(offset);
    }
}
