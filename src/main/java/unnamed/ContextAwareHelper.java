/*
 * Stores the latest value and pushes it to every registered listener; the copy-on-write set lets
 * listeners change while a dispatch iterates.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The context-available listeners and the current context (androidx ContextAwareHelper). */
public final class ContextAwareHelper {
    public volatile Object current;
    public final CopyOnWriteArraySet<ConfigListener> listeners = new CopyOnWriteArraySet<>();

    public void dispatch(ConfigValue value) {
        // current is set before any listener runs, so a listener that reads it sees the new value.
        current = value;
        for (ConfigListener listener : listeners) listener.onAvailable(value);
    }
}
