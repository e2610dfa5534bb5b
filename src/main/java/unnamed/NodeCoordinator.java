package unnamed;

/**
 * Stand-in for Compose's NodeCoordinator: a layout node's box, placed at {@code position} (packed
 * ints) inside its parent coordinator {@code q0}; the root is at the window's and screen's origin.
 */
public class NodeCoordinator implements LayoutCoordinates {
    /** The layout node this coordinator measures. */
    public UiNode o0;
    /** wrappedBy: the parent coordinator. */
    public NodeCoordinator q0;
    public long position;
    public int width;
    public int height;
    public boolean coordinatesUsed;
    /** The layer's shape (D0), clip (G0), outline bounds (F0) and rounded bounds (E0); H0 once a layer was set. */
    public Shape D0;
    public Rect E0;
    public Rect F0;
    public boolean G0;
    public boolean H0;
    /** The graphics-layer scope that layer updates are written into. */
    public static final ReusableGraphicsLayerScope Q0 = new ReusableGraphicsLayerScope();
    private LookaheadDelegate lookahead;
    private final State tail = new State() {};

    public NodeCoordinator(UiNode layoutNode, NodeCoordinator parent, long position, int width, int height) {
        this.o0 = layoutNode;
        this.q0 = parent;
        this.position = position;
        this.width = width;
        this.height = height;
        if (layoutNode != null) layoutNode.z0.e = this;
    }

    /** The tail Modifier.Node; its {@code h0} tells whether the coordinator is attached. */
    public State V0() {
        return tail;
    }

    /** The lookahead delegate, or null. */
    public LookaheadDelegate T0() {
        return lookahead;
    }

    void setLookahead(LookaheadDelegate delegate) {
        this.lookahead = delegate;
    }

    /** onCoordinatesUsed. */
    public void f1() {
        coordinatesUsed = true;
    }

    /** findCommonAncestor. */
    public NodeCoordinator R0(NodeCoordinator other) {
        for (NodeCoordinator a = this; a != null; a = a.q0) {
            for (NodeCoordinator b = other; b != null; b = b.q0) {
                if (a == b) return a;
            }
        }
        return null;
    }

    private long positionInRoot() {
        float x = 0f, y = 0f;
        for (NodeCoordinator c = this; c != null; c = c.q0) {
            x += (int) (c.position >> 32);
            y += (int) c.position;
        }
        return Offset.pack(x, y);
    }

    @Override
    public boolean i() {
        return tail.h0;
    }

    @Override
    public LayoutCoordinates D() {
        return q0;
    }

    @Override
    public long J(LayoutCoordinates source, long offset) {
        return L(source, offset);
    }

    @Override
    public long K(long offset) {
        return Offset.f(offset, positionInRoot());
    }

    @Override
    public long L(LayoutCoordinates source, long offset) {
        return O(source.K(offset));
    }

    @Override
    public Rect M(LayoutCoordinates source, boolean clipBounds) {
        long size = source.l();
        long topLeft = L(source, 0L);
        long bottomRight = L(source, Offset.pack((int) (size >> 32), (int) size));
        return new Rect(Offset.x(topLeft), Offset.y(topLeft), Offset.x(bottomRight), Offset.y(bottomRight));
    }

    @Override
    public long O(long offset) {
        return Offset.e(offset, positionInRoot());
    }

    @Override
    public long d(long offset) {
        return O(offset);
    }

    @Override
    public void j(float[] matrix) {
        translation(matrix, positionInRoot());
    }

    @Override
    public void k(LayoutCoordinates source, float[] matrix) {
        translation(matrix, L(source, 0L));
    }

    private static void translation(float[] matrix, long offset) {
        java.util.Arrays.fill(matrix, 0f);
        matrix[0] = matrix[5] = matrix[10] = matrix[15] = 1f;
        matrix[12] = Offset.x(offset);
        matrix[13] = Offset.y(offset);
    }

    @Override
    public long l() {
        return IntOffset.pack(width, height);
    }

    @Override
    public long u(long offset) {
        return K(offset);
    }

    @Override
    public long x(long offset) {
        return K(offset);
    }
}
