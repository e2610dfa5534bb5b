package unnamed;

import java.util.HashMap;

/** Stand-in for androidx.collection's MutableScatterMap: g is get, m is set. */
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
