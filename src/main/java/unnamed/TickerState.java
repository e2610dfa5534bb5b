/*
 * Wraps a snapshot MutableState holding a Long. set writes a new time and currentTime reads it
 * back.
 */
package unnamed;

/** rememberTicker's current time, kept in a state so that its readers recompose when it changes. */
public final class TickerState {
    private final MutableState time;

    public TickerState(long startMillis) {
        this.time = SnapshotStateKt.create(startMillis);
    }

    public long currentTime() {
        // The cast holds because time is private and only longs are ever stored in it.
        return (Long) time.getValue();
    }

    public void set(long nowMillis) {
        time.setValue(nowMillis);
    }
}
