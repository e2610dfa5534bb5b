/*
 * Keeps one shared list of device quirks and returns the first one that is an instance of the
 * requested class; the copy-on-write list lets quirks be added while a lookup iterates.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The device quirks found for this device, looked up by class. */
public final class QuirkFinder {
    private static final QuirkFinder INSTANCE = new QuirkFinder();

    public final CopyOnWriteArrayList<Object> quirks = new CopyOnWriteArrayList<>();

    public static QuirkFinder get() {
        return INSTANCE;
    }

    /** The quirk of that class, or null when this device has none. */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) return quirk;
        }
        return null;
    }
}
