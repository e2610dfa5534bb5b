/*
 * Builds an insertion-ordered map from an array of pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin's mapOf(vararg pairs): a later pair replaces an earlier one with the same key. */
public final class PairMaps {
    private PairMaps() {
    }

    public static Map mapOf(Setting[] pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (Setting pair : pairs) {
            // A repeated key keeps its first position with its last value: (a,1), (b,2), (a,3)
            // gives {a=3, b=2}.
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
