/*
 * A thin wrapper over a HashMap: get gives null for a missing key, set replaces any existing
 * value, and size counts keys.
 */
package unnamed;

import java.util.HashMap;

/** Stand-in for androidx.collection's MutableScatterMap. */
public final class MutableScatterMap {
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }

    public void set(Object key, Object value) {
        map.put(key, value);
    }

    public int size() {
        return map.size();
    }
}
