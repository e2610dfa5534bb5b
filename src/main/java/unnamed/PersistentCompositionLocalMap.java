/*
 * Maps composition locals to their provided values; plus lays an array of provided values over a
 * copy of the map, leaving the receiver's map untouched, and a later duplicate key in the array
 * wins.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: the composer's current composition-local map (immutable; plus returns a copy). */
public class PersistentCompositionLocalMap {
    final Map<CompositionLocal, Object> values;

    PersistentCompositionLocalMap(Map<CompositionLocal, Object> values) {
        this.values = values;
    }

    public final boolean contains(CompositionLocal key) {
        return values.containsKey(key);
    }

    public final Object get(CompositionLocal key) {
        // Checked with containsKey, so a local provided as null yields null rather than its
        // default.
        return values.containsKey(key) ? values.get(key) : key.defaultValue();
    }

    final PersistentCompositionLocalMap plus(ProvidedValue[] provided) {
        HashMap<CompositionLocal, Object> copy = new HashMap<>(values);
        for (ProvidedValue p : provided) {
            copy.put(p.key, p.value);
        }
        return new PersistentCompositionLocalMap(copy);
    }
}
