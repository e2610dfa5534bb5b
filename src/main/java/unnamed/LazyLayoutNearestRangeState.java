/*
 * value is public and untyped, so getValue returns whatever was last stored, which need not be an
 * IntRange.
 */
package unnamed;

import kotlin.ranges.IntRange;

/** A lazy list's nearest-range state: the range of item indices near the visible ones (an IntRange). */
public final class LazyLayoutNearestRangeState implements State {
    public Object value;

    public LazyLayoutNearestRangeState(IntRange range) {
        this.value = range;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
