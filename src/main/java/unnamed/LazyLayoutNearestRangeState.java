package unnamed;

/** A lazy list's nearest-range state: the range of item indices near the visible ones (an sh1). */
public final class LazyLayoutNearestRangeState implements ComposeState {
    public Object value;

    public LazyLayoutNearestRangeState(sh1 range) {
        this.value = range;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
