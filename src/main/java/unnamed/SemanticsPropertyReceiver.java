/*
 * Collects the values a semantics block binds. Binding a key again overwrites its value but keeps
 * the key's first position in the iteration order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Compose's semantics receiver: keeps the properties a semantics block sets, by key.
 */
public final class SemanticsPropertyReceiver {
    public final Map<Keys, Object> values = new LinkedHashMap<>();

    public void bind(Keys key, Object value) {
        values.put(key, value);
    }
}
