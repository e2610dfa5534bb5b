package unnamed;

/** Stand-in for a lazy list's state: e holds its scroll position, whose e is the nearest range. */
public final class oq1 {
    /** The scroll position: e is the nearest-range state. */
    public static final class Position {
        public final hp1 e;

        public Position(hp1 nearestRange) {
            this.e = nearestRange;
        }
    }

    public final Position e;

    public oq1(hp1 nearestRange) {
        this.e = new Position(nearestRange);
    }
}
