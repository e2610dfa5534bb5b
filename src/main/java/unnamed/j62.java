package unnamed;

/**
 * Stand-in for Compose's NodeCoordinator: a layout node's box, placed at {@code position} (packed
 * ints) inside its parent coordinator {@code q0}; the root is at the window's and screen's origin.
 */
public class j62 implements kn1 {
    /** The layout node this coordinator measures. */
    public UiNode o0;
    /** wrappedBy: the parent coordinator. */
    public j62 q0;
    public long position;
    public int width;
    public int height;
    public boolean coordinatesUsed;
    private fw1 lookahead;
    private final State tail = new State() {};

    public j62(UiNode layoutNode, j62 parent, long position, int width, int height) {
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
    public fw1 T0() {
        return lookahead;
    }

    void setLookahead(fw1 delegate) {
        this.lookahead = delegate;
    }

    /** onCoordinatesUsed. */
    public void f1() {
        coordinatesUsed = true;
    }

    /** findCommonAncestor. */
    public j62 R0(j62 other) {
        for (j62 a = this; a != null; a = a.q0) {
            for (j62 b = other; b != null; b = b.q0) {
                if (a == b) return a;
            }
        }
        return null;
    }

    private long positionInRoot() {
        float x = 0f, y = 0f;
        for (j62 c = this; c != null; c = c.q0) {
            x += (int) (c.position >> 32);
            y += (int) c.position;
        }
        return h82.pack(x, y);
    }

    @Override
    public boolean i() {
        return tail.h0;
    }

    @Override
    public kn1 D() {
        return q0;
    }

    @Override
    public long J(kn1 source, long offset) {
        return L(source, offset);
    }

    @Override
    public long K(long offset) {
        return h82.f(offset, positionInRoot());
    }

    @Override
    public long L(kn1 source, long offset) {
        return O(source.K(offset));
    }

    @Override
    public xn2 M(kn1 source, boolean clipBounds) {
        long size = source.l();
        long topLeft = L(source, 0L);
        long bottomRight = L(source, h82.pack((int) (size >> 32), (int) size));
        return new xn2(h82.x(topLeft), h82.y(topLeft), h82.x(bottomRight), h82.y(bottomRight));
    }

    @Override
    public long O(long offset) {
        return h82.e(offset, positionInRoot());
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
    public void k(kn1 source, float[] matrix) {
        translation(matrix, L(source, 0L));
    }

    private static void translation(float[] matrix, long offset) {
        java.util.Arrays.fill(matrix, 0f);
        matrix[0] = matrix[5] = matrix[10] = matrix[15] = 1f;
        matrix[12] = h82.x(offset);
        matrix[13] = h82.y(offset);
    }

    @Override
    public long l() {
        return ph1.pack(width, height);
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
