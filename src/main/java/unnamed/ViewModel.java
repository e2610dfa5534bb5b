/*
 * clear sets cleared first, then, while holding the tags map's lock, closes every tagged value
 * that is AutoCloseable, and finally calls onCleared for subclasses.
 */
package unnamed;

import java.util.HashMap;

/** A view model: holds tagged objects, closed with it when the model is cleared. */
public class ViewModel {
    public final HashMap<String, Object> tags = new HashMap<>();
    public volatile boolean cleared;

    public final void clear() {
        cleared = true;
        synchronized (tags) {
            for (Object value : tags.values()) {
                if (value instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) value).close();
                    } catch (Exception e) {
                        // A failing close is rethrown wrapped, so the remaining values stay open
                        // and onCleared does not run.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        onCleared();
    }

    protected void onCleared() {
    }
}
