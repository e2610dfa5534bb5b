package unnamed;

/**
 * Coordinates of a node, computed through its o0 coordinator and offset by its position in the
 * root.
 */
public final class LayoutCoordinatesWrapper implements LayoutCoordinates {
    public LookaheadDelegate node;

    @Override
    public final boolean i() {
        return this.node.o0.V0().h0;
    }

    @Override
    public final LayoutCoordinates D() {
        // Operations need the node to be attached.
        if (!i()) {
            InlineClassHelperKt.b("LayoutCoordinate operations are only valid when isAttached is true");
        }
        NodeCoordinator parent = ((NodeCoordinator) this.node.o0.o0.z0.e).q0;
        if (parent == null) {
            return null;
        }
        LookaheadDelegate parentNode = parent.T0();
        if (parentNode != null) {
            return parentNode.r0;
        }
        return null;
    }

    @Override
    public final long J(LayoutCoordinates source, long offset) {
        return L(source, offset);
    }

    @Override
    public final long K(long offset) {
        return Offset.f(this.node.o0.K(offset), positionInRoot());
    }

    @Override
    public final long L(LayoutCoordinates source, long offset) {
        LookaheadDelegate ownNode = this.node;
        // For coordinates of another kind, the offset is mapped into this tree's root first. The
        // root's position is then applied, and the root's parent converts from the source.
        if (!(source instanceof LayoutCoordinatesWrapper)) {
            LookaheadDelegate rootNode = LookaheadDelegateKt.q(ownNode);
            NodeCoordinator rootCoordinator = rootNode.o0;
            long local = L(rootNode.r0, offset);
            long rootPosition = rootNode.p0;
            // p0 packs two ints into its high and low halves. Each half is turned into float bits,
            // so high 3 and low 4 become 3.0f and 4.0f.
            long shifted = Offset.e(local, (4294967295L & Float.floatToRawIntBits((int) (rootPosition & 4294967295L))) | ((long) Float.floatToRawIntBits((int) (rootPosition >> 32)) << 32));
            if (!rootCoordinator.V0().h0) {
                InlineClassHelperKt.b("LayoutCoordinate operations are only valid when isAttached is true");
            }
            rootCoordinator.f1();
            NodeCoordinator parent = rootCoordinator.q0;
            if (parent == null) {
                // Without a parent, the root coordinator itself does the conversion.
                parent = rootCoordinator;
            }
            return Offset.f(shifted, parent.L(source, 0L));
        }
        LookaheadDelegate sourceNode = ((LayoutCoordinatesWrapper) source).node;
        NodeCoordinator sourceCoordinator = sourceNode.o0;
        sourceCoordinator.f1();
        // With a common ancestor, both nodes are measured against it. The integer result is
        // repacked as floats in the same way.
        LookaheadDelegate commonNode = ownNode.o0.R0(sourceCoordinator).T0();
        if (commonNode != null) {
            long c = IntOffset.c(IntOffset.d(sourceNode.M0(commonNode, false), AlignAndColorKt.T(offset)), ownNode.M0(commonNode, false));
            return (long) Float.floatToRawIntBits((int) (c >> 32)) << 32
                    | Float.floatToRawIntBits((int) (c & 4294967295L)) & 4294967295L;
        }
        // Without a common ancestor, each node is measured to its own root. The roots' parents
        // then convert between the two.
        LookaheadDelegate sourceRoot = LookaheadDelegateKt.q(sourceNode);
        long d = IntOffset.d(IntOffset.d(sourceNode.M0(sourceRoot, false), sourceRoot.p0), AlignAndColorKt.T(offset));
        LookaheadDelegate ownRoot = LookaheadDelegateKt.q(ownNode);
        long c = IntOffset.c(d, IntOffset.d(ownNode.M0(ownRoot, false), ownRoot.p0));
        long l = Float.floatToRawIntBits((int) (c >> 32));
        long l2 = (4294967295L & Float.floatToRawIntBits((int) (c & 4294967295L))) | (l << 32);
        NodeCoordinator ownParent = ownRoot.o0.q0;
        // getClass() throws on null, so both roots must have a parent here.
        ownParent.getClass();
        NodeCoordinator sourceParent = sourceRoot.o0.q0;
        sourceParent.getClass();
        return ownParent.L(sourceParent, l2);
    }

    @Override
    public final Rect M(LayoutCoordinates source, boolean z) {
        return this.node.o0.M(source, z);
    }

    @Override
    public final long O(long offset) {
        return this.node.o0.O(Offset.f(offset, positionInRoot()));
    }

    public final long positionInRoot() {
        LookaheadDelegate ownNode = this.node;
        LookaheadDelegate rootNode = LookaheadDelegateKt.q(ownNode);
        return Offset.e(L(rootNode.r0, 0L), ownNode.o0.L(rootNode.o0, 0L));
    }

    @Override
    public final long d(long offset) {
        return this.node.o0.d(Offset.f(offset, positionInRoot()));
    }

    @Override
    public final void j(float[] matrix) {
        this.node.o0.j(matrix);
    }

    @Override
    public final void k(LayoutCoordinates source, float[] matrix) {
        this.node.o0.k(source, matrix);
    }

    @Override
    public final long l() {
        Placeable placeable = this.node;
        // U goes in the high 32 bits and V in the low, so U = 2 and V = 3 give 0x0000000200000003.
        return (long) placeable.U << 32 | placeable.V & 4294967295L;
    }

    @Override
    public final long u(long offset) {
        return this.node.o0.u(Offset.f(offset, positionInRoot()));
    }

    @Override
    public final long x(long offset) {
        return Offset.f(this.node.o0.x(offset), positionInRoot());
    }
}
