package unnamed;

/** A lazy list's content: a its intervals (a MutableIntervalList). */
public final class LazyListIntervalContent {
    public final MutableIntervalList a;

    public LazyListIntervalContent(MutableIntervalList intervals) {
        this.a = intervals;
    }
}
