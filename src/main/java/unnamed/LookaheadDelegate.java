/*
 * A lookahead placeable tied to one coordinator, holding its packed position relative to the
 * nearest lookahead delegate above it. It finds that parent by walking the coordinator's wrappedBy
 * chain.
 */
package unnamed;

/**
 * Stand-in for Compose's LookaheadDelegate: a coordinator's lookahead placeable (size in U/V),
 * its lookahead position (packed ints) in the parent's lookahead, and its coordinates
 * {@code coordinates}.
 */
public final class LookaheadDelegate extends Placeable {
    public final NodeCoordinator coordinator;
    public final LayoutCoordinates coordinates;
    public long position;

    public LookaheadDelegate(NodeCoordinator coordinator, long position, int width, int height) {
        super(width, height);
        this.coordinator = coordinator;
        this.position = position;
        coordinator.setLookahead(this);
        LayoutCoordinatesWrapper coordinates = new LayoutCoordinatesWrapper();
        coordinates.node = this;
        this.coordinates = coordinates;
    }

    /** The nearest lookahead delegate above this one, or null. */
    LookaheadDelegate parentDelegate() {
        // Skips coordinators without a delegate. Because the walk starts at wrappedBy, this
        // coordinator's own delegate is never returned.
        for (NodeCoordinator c = coordinator.wrappedBy; c != null; c = c.wrappedBy) {
            if (c.lookaheadDelegate() != null) return c.lookaheadDelegate();
        }
        return null;
    }

    /** positionIn(ancestor): the sum of lookahead positions up to the ancestor (IntOffset). */
    public long positionIn(LookaheadDelegate ancestor, boolean excludingAgnosticOffset) {
        long position = 0L;
        // Stops at the ancestor without adding its position; a null or unrelated ancestor sums all
        // the way to the root. Example: this at (3,4) under a parent at (10,0), measured in the
        // parent's parent, gives (13,4).
        for (LookaheadDelegate d = this; d != null && d != ancestor; d = d.parentDelegate()) {
            position = IntOffset.plus(position, d.position);
        }
        return position;
    }
}
