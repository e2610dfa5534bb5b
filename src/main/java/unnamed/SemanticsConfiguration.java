/*
 * A per-node store of semantics values in insertion order. Setting the same key again replaces the
 * value.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The semantics properties and actions set on a node, by key. */
public final class SemanticsConfiguration {
    private final LinkedHashMap<SemanticsKey, Object> props = new LinkedHashMap<>();

    public void set(SemanticsKey key, Object value) {
        props.put(key, value);
    }

    public boolean contains(SemanticsKey key) {
        return props.containsKey(key);
    }

    /**
     * Null means either no entry or an entry holding null; contains tells the two apart.
     */
    public Object getOrNull(SemanticsKey key) {
        return props.get(key);
    }
}
