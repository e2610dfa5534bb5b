package unnamed;

/**
 * Stand-in for Compose's LookaheadDelegate: a coordinator's lookahead placeable (size in U/V),
 * its lookahead position {@code p0} (packed ints) in the parent's lookahead, and its coordinates
 * {@code r0}.
 */
public final class fw1 extends dg2 {
    public final j62 o0;
    public final kn1 r0;
    public long p0;

    public fw1(j62 coordinator, long position, int width, int height) {
        super(width, height);
        this.o0 = coordinator;
        this.p0 = position;
        coordinator.setLookahead(this);
        LayoutCoordinatesWrapper coordinates = new LayoutCoordinatesWrapper();
        coordinates.node = this;
        this.r0 = coordinates;
    }

    /** The nearest lookahead delegate above this one, or null. */
    fw1 parentDelegate() {
        for (j62 c = o0.q0; c != null; c = c.q0) {
            if (c.T0() != null) return c.T0();
        }
        return null;
    }

    /** positionIn(ancestor): the sum of lookahead positions up to the ancestor (IntOffset). */
    public long M0(fw1 ancestor, boolean excludingAgnosticOffset) {
        long position = 0L;
        for (fw1 d = this; d != null && d != ancestor; d = d.parentDelegate()) {
            position = ph1.d(position, d.p0);
        }
        return position;
    }
}
