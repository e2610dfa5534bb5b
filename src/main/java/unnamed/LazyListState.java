/*
 * The nearest range is reached through state.scrollPosition.nearestRangeState. The position is
 * made in the constructor and wraps the very object passed in, so changes to that state's value
 * show here.
 */
package unnamed;

/** Stand-in for a lazy list's state: its scroll position, which holds the nearest range. */
public final class LazyListState {
    /** The scroll position: its nearest-range state. */
    public static final class Position {
        public final LazyLayoutNearestRangeState nearestRangeState;

        public Position(LazyLayoutNearestRangeState nearestRange) {
            this.nearestRangeState = nearestRange;
        }
    }

    public final Position scrollPosition;

    public LazyListState(LazyLayoutNearestRangeState nearestRange) {
        this.scrollPosition = new Position(nearestRange);
    }
}
