package unnamed;

/**
 * Stand-in for Compose's LookaheadDelegate: a coordinator's lookahead placeable (size in U/V),
 * its lookahead position {@code p0} (packed ints) in the parent's lookahead, and its coordinates
 * {@code r0}.
 */
public final class LookaheadDelegate extends Placeable {
    public final NodeCoordinator o0;
    public final LayoutCoordinates r0;
    public long p0;

    public LookaheadDelegate(NodeCoordinator coordinator, long position, int width, int height) {
        super(width, height);
        this.o0 = coordinator;
        this.p0 = position;
        coordinator.setLookahead(this);
        LayoutCoordinatesWrapper coordinates = new LayoutCoordinatesWrapper();
        coordinates.node = this;
        this.r0 = coordinates;
    }

    /** The nearest lookahead delegate above this one, or null. */
    LookaheadDelegate parentDelegate() {
        for (NodeCoordinator c = o0.q0; c != null; c = c.q0) {
            if (c.T0() != null) return c.T0();
        }
        return null;
    }

    /** positionIn(ancestor): the sum of lookahead positions up to the ancestor (IntOffset). */
    public long M0(LookaheadDelegate ancestor, boolean excludingAgnosticOffset) {
        long position = 0L;
        for (LookaheadDelegate d = this; d != null && d != ancestor; d = d.parentDelegate()) {
            position = IntOffset.d(position, d.p0);
        }
        return position;
    }
}
