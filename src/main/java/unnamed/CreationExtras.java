/*
 * Keeps extras in an insertion-ordered map; get returns null both for an absent key and for a key
 * mapped to null.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Extra values handed to a view-model factory, by key. */
public class CreationExtras {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }
}
