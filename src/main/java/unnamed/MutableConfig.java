/*
 * A writable Config: create starts it on an empty LinkedHashMap, and insertOption puts values into
 * the inherited options map.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A config that options can be inserted into. */
public final class MutableConfig extends Config {
    private MutableConfig() {
        super(new LinkedHashMap<>());
    }

    public static MutableConfig create() {
        return new MutableConfig();
    }

    public void insertOption(Option option, Object value) {
        // Keeps insertion order; reinserting an option replaces its value but keeps its first
        // position.
        this.options.put(option, value);
    }
}
