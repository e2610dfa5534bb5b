package unnamed;

/**
 * Coordinates of a node, computed through its o0 coordinator and offset by its position in the
 * root.
 */
public final class LayoutCoordinatesWrapper implements kn1 {
    public fw1 node;

    @Override
    public final boolean i() {
        return this.node.o0.V0().h0;
    }

    @Override
    public final kn1 D() {
        // Operations need the node to be attached.
        if (!i()) {
            yf1.b("LayoutCoordinate operations are only valid when isAttached is true");
        }
        j62 parent = ((j62) this.node.o0.o0.z0.e).q0;
        if (parent == null) {
            return null;
        }
        fw1 parentNode = parent.T0();
        if (parentNode != null) {
            return parentNode.r0;
        }
        return null;
    }

    @Override
    public final long J(kn1 source, long offset) {
        return L(source, offset);
    }

    @Override
    public final long K(long offset) {
        return h82.f(this.node.o0.K(offset), positionInRoot());
    }

    @Override
    public final long L(kn1 source, long offset) {
        fw1 ownNode = this.node;
        // For coordinates of another kind, the offset is mapped into this tree's root first. The
        // root's position is then applied, and the root's parent converts from the source.
        if (!(source instanceof LayoutCoordinatesWrapper)) {
            fw1 rootNode = hw1.q(ownNode);
            j62 rootCoordinator = rootNode.o0;
            long local = L(rootNode.r0, offset);
            long rootPosition = rootNode.p0;
            // p0 packs two ints into its high and low halves. Each half is turned into float bits,
            // so high 3 and low 4 become 3.0f and 4.0f.
            long shifted = h82.e(local, (4294967295L & Float.floatToRawIntBits((int) (rootPosition & 4294967295L))) | ((long) Float.floatToRawIntBits((int) (rootPosition >> 32)) << 32));
            if (!rootCoordinator.V0().h0) {
                yf1.b("LayoutCoordinate operations are only valid when isAttached is true");
            }
            rootCoordinator.f1();
            j62 parent = rootCoordinator.q0;
            if (parent == null) {
                // Without a parent, the root coordinator itself does the conversion.
                parent = rootCoordinator;
            }
            return h82.f(shifted, parent.L(source, 0L));
        }
        fw1 sourceNode = ((LayoutCoordinatesWrapper) source).node;
        j62 sourceCoordinator = sourceNode.o0;
        sourceCoordinator.f1();
        // With a common ancestor, both nodes are measured against it. The integer result is
        // repacked as floats in the same way.
        fw1 commonNode = ownNode.o0.R0(sourceCoordinator).T0();
        if (commonNode != null) {
            long c = ph1.c(ph1.d(sourceNode.M0(commonNode, false), li.T(offset)), ownNode.M0(commonNode, false));
            return (long) Float.floatToRawIntBits((int) (c >> 32)) << 32
                    | Float.floatToRawIntBits((int) (c & 4294967295L)) & 4294967295L;
        }
        // Without a common ancestor, each node is measured to its own root. The roots' parents
        // then convert between the two.
        fw1 sourceRoot = hw1.q(sourceNode);
        long d = ph1.d(ph1.d(sourceNode.M0(sourceRoot, false), sourceRoot.p0), li.T(offset));
        fw1 ownRoot = hw1.q(ownNode);
        long c = ph1.c(d, ph1.d(ownNode.M0(ownRoot, false), ownRoot.p0));
        long l = Float.floatToRawIntBits((int) (c >> 32));
        long l2 = (4294967295L & Float.floatToRawIntBits((int) (c & 4294967295L))) | (l << 32);
        j62 ownParent = ownRoot.o0.q0;
        // getClass() throws on null, so both roots must have a parent here.
        ownParent.getClass();
        j62 sourceParent = sourceRoot.o0.q0;
        sourceParent.getClass();
        return ownParent.L(sourceParent, l2);
    }

    @Override
    public final xn2 M(kn1 source, boolean z) {
        return this.node.o0.M(source, z);
    }

    @Override
    public final long O(long offset) {
        return this.node.o0.O(h82.f(offset, positionInRoot()));
    }

    public final long positionInRoot() {
        fw1 ownNode = this.node;
        fw1 rootNode = hw1.q(ownNode);
        return h82.e(L(rootNode.r0, 0L), ownNode.o0.L(rootNode.o0, 0L));
    }

    @Override
    public final long d(long offset) {
        return this.node.o0.d(h82.f(offset, positionInRoot()));
    }

    @Override
    public final void j(float[] matrix) {
        this.node.o0.j(matrix);
    }

    @Override
    public final void k(kn1 source, float[] matrix) {
        this.node.o0.k(source, matrix);
    }

    @Override
    public final long l() {
        dg2 placeable = this.node;
        // U goes in the high 32 bits and V in the low, so U = 2 and V = 3 give 0x0000000200000003.
        return (long) placeable.U << 32 | placeable.V & 4294967295L;
    }

    @Override
    public final long u(long offset) {
        return this.node.o0.u(h82.f(offset, positionInRoot()));
    }

    @Override
    public final long x(long offset) {
        return h82.f(this.node.o0.x(offset), positionInRoot());
    }
}
