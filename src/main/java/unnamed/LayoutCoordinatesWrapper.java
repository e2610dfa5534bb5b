/*
 * Layout coordinates for a LookaheadDelegate. Queries between two such wrappers are answered from
 * the delegates' integer positions, measured against a shared lookahead ancestor or against each
 * side's lookahead root. Queries against other coordinates are bridged through the root lookahead
 * delegate and the regular coordinator chain. Root, window and screen conversions go through the
 * node's regular coordinator and are corrected by positionInRoot.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements LayoutCoordinates {
    public LookaheadDelegate node;

    @Override
    public final boolean isAttached() {
        // Attachment is read from the tail of the coordinator chain, not from the delegate itself.
        return this.node.coordinator.tail().isAttached;
    }

    @Override
    public final LayoutCoordinates parentLayoutCoordinates() {
        // The attached check comes first because the parent lookup below walks the layout node's
        // coordinators.
        if (!isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is the coordinator wrapping the layout node's outer coordinator. Its
        // lookahead delegate's coordinates are returned, and null comes back if either of them is
        // missing.
        NodeCoordinator parent = ((NodeCoordinator) this.node.coordinator.layoutNode.nodes.outerCoordinator).wrappedBy;
        if (parent == null) {
            return null;
        }
        LookaheadDelegate parentNode = parent.lookaheadDelegate();
        if (parentNode != null) {
            return parentNode.coordinates;
        }
        return null;
    }

    @Override
    public final long motionPositionOf(LayoutCoordinates source, long offset) {
        // Gives exactly the same result as localPositionOf here.
        return localPositionOf(source, offset);
    }

    @Override
    public final long localToRoot(long offset) {
        // The regular coordinator's root position is shifted by positionInRoot to account for
        // lookahead placement.
        return Offset.plus(this.node.coordinator.localToRoot(offset), positionInRoot());
    }

    @Override
    public final long localPositionOf(LayoutCoordinates source, long offset) {
        LookaheadDelegate ownNode = this.node;
        // A source that is not a wrapper is reached in two steps. First the position is taken
        // relative to the root lookahead delegate's coordinates, minus the root's own position.
        // Then the regular position of the source, seen from the coordinator wrapping the root, is
        // added.
        if (!(source instanceof LayoutCoordinatesWrapper)) {
            LookaheadDelegate rootNode = LookaheadDelegateKt.rootLookaheadDelegate(ownNode);
            NodeCoordinator rootCoordinator = rootNode.coordinator;
            long local = localPositionOf(rootNode.coordinates, offset);
            long rootPosition = rootNode.position;
            // rootPosition packs x in the high 32 bits and y in the low 32 bits as ints. Each half
            // is converted to a float so it can be subtracted as an Offset; an IntOffset of (3, 5)
            // becomes the Offset (3.0, 5.0).
            long shifted = Offset.minus(local, (4294967295L & Float.floatToRawIntBits((int) (rootPosition & 4294967295L))) | ((long) Float.floatToRawIntBits((int) (rootPosition >> 32)) << 32));
            // The root coordinator must be attached before it is used to locate the source.
            if (!rootCoordinator.tail().isAttached) {
                InlineClassHelperKt.throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
            }
            rootCoordinator.onCoordinatesUsed();
            NodeCoordinator parent = rootCoordinator.wrappedBy;
            // A root coordinator with no wrapper serves as its own reference.
            if (parent == null) {
                parent = rootCoordinator;
            }
            return Offset.plus(shifted, parent.localPositionOf(source, 0L));
        }
        LookaheadDelegate sourceNode = ((LayoutCoordinatesWrapper) source).node;
        NodeCoordinator sourceCoordinator = sourceNode.coordinator;
        sourceCoordinator.onCoordinatesUsed();
        // The common ancestor is found on the regular coordinators. If it has a lookahead
        // delegate, both positions are measured against that delegate in whole pixels.
        LookaheadDelegate commonNode = ownNode.coordinator.findCommonAncestor(sourceCoordinator).lookaheadDelegate();
        if (commonNode != null) {
            // Computes the source position plus the rounded offset, minus the own position, both
            // relative to the common node. For example, source at (10, 20), offset (2.0, 3.0) and
            // own position (4, 4) give (8, 19).
            long delta = IntOffset.minus(IntOffset.plus(sourceNode.positionIn(commonNode, false), AlignAndColorKt.round(offset)), ownNode.positionIn(commonNode, false));
            // The integer delta is repacked as a float Offset, with x in the high half and y in
            // the low half.
            return (long) Float.floatToRawIntBits((int) (delta >> 32)) << 32
                    | Float.floatToRawIntBits((int) (delta & 4294967295L)) & 4294967295L;
        }
        // Without a lookahead common ancestor, each side is measured to its own lookahead root
        // plus that root's position. The remaining gap between the two roots is then resolved by
        // the regular coordinators that wrap them.
        LookaheadDelegate sourceRoot = LookaheadDelegateKt.rootLookaheadDelegate(sourceNode);
        long sourcePos = IntOffset.plus(IntOffset.plus(sourceNode.positionIn(sourceRoot, false), sourceRoot.position), AlignAndColorKt.round(offset));
        LookaheadDelegate ownRoot = LookaheadDelegateKt.rootLookaheadDelegate(ownNode);
        long delta = IntOffset.minus(sourcePos, IntOffset.plus(ownNode.positionIn(ownRoot, false), ownRoot.position));
        long xBits = Float.floatToRawIntBits((int) (delta >> 32));
        long packed = (4294967295L & Float.floatToRawIntBits((int) (delta & 4294967295L))) | (xBits << 32);
        NodeCoordinator ownParent = ownRoot.coordinator.wrappedBy;
        // getClass() throws NullPointerException here when a lookahead root has no wrapping
        // coordinator, so both roots need a parent.
        ownParent.getClass();
        NodeCoordinator sourceParent = sourceRoot.coordinator.wrappedBy;
        sourceParent.getClass();
        return ownParent.localPositionOf(sourceParent, packed);
    }

    @Override
    public final Rect localBoundingBoxOf(LayoutCoordinates source, boolean clipBounds) {
        return this.node.coordinator.localBoundingBoxOf(source, clipBounds);
    }

    @Override
    public final long windowToLocal(long offset) {
        // The window offset is shifted by positionInRoot before the regular conversion.
        // localToRoot and localToWindow apply the same shift after their conversion.
        return this.node.coordinator.windowToLocal(Offset.plus(offset, positionInRoot()));
    }

    /**
     * Subtracts one origin from another. The first is where the root lookahead coordinates' origin
     * lies in this wrapper's space. The second is where the root coordinator's origin lies in the
     * regular coordinator's space. The difference is the gap between lookahead and regular
     * placement.
     */
    public final long positionInRoot() {
        LookaheadDelegate ownNode = this.node;
        LookaheadDelegate rootNode = LookaheadDelegateKt.rootLookaheadDelegate(ownNode);
        return Offset.minus(localPositionOf(rootNode.coordinates, 0L), ownNode.coordinator.localPositionOf(rootNode.coordinator, 0L));
    }

    @Override
    public final long screenToLocal(long offset) {
        return this.node.coordinator.screenToLocal(Offset.plus(offset, positionInRoot()));
    }

    @Override
    public final void transformToScreen(float[] matrix) {
        // Matrix transforms go straight to the regular coordinator, without the positionInRoot
        // correction.
        this.node.coordinator.transformToScreen(matrix);
    }

    @Override
    public final void transformFrom(LayoutCoordinates source, float[] matrix) {
        this.node.coordinator.transformFrom(source, matrix);
    }

    @Override
    public final long size() {
        Placeable placeable = this.node;
        // Width goes in the high 32 bits and height in the low 32 bits; for example, 100×40 packs
        // to (100L << 32) | 40.
        return (long) placeable.width << 32 | placeable.height & 4294967295L;
    }

    @Override
    public final long localToScreen(long offset) {
        return this.node.coordinator.localToScreen(Offset.plus(offset, positionInRoot()));
    }

    @Override
    public final long localToWindow(long offset) {
        return Offset.plus(this.node.coordinator.localToWindow(offset), positionInRoot());
    }
}
