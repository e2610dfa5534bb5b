/*
 * Wraps the interval list in a final field, so the content keeps one list for its whole life.
 */
package unnamed;

/** A lazy list's content: its intervals (a MutableIntervalList). */
public final class LazyListIntervalContent {
    public final MutableIntervalList intervals;

    public LazyListIntervalContent(MutableIntervalList intervals) {
        this.intervals = intervals;
    }
}
