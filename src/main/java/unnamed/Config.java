/*
 * Wraps an option-to-value map and answers lookups; freeze builds one whose map cannot change.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A read-only set of options. */
public class Config {
    public final Map<Option, Object> options;

    public Config(Map<Option, Object> options) {
        this.options = options;
    }

    /**
     * Returns null both for an absent option and for one stored with a null value; containsOption
     * tells the two apart.
     */
    public Object retrieveOption(Option option) {
        return this.options.get(option);
    }

    public boolean containsOption(Option option) {
        return this.options.containsKey(option);
    }

    /** A frozen copy of the given options. */
    static Config freeze(Map<Option, Object> options) {
        // The copy keeps insertion order, later changes to the source map do not reach it, and
        // writes through it throw UnsupportedOperationException.
        return new Config(Collections.unmodifiableMap(new LinkedHashMap<>(options)));
    }
}
