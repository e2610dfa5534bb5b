/*
 * Holds option values in a LinkedHashMap, so listOptions yields options in first-insertion order;
 * inserting an option again replaces its value without moving it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

/** A bundle of camera configuration options, kept in insertion order. */
public class CameraConfig {
    private final LinkedHashMap<ConfigOption, Object> options = new LinkedHashMap<>();

    public void insertOption(ConfigOption option, Object value) {
        options.put(option, value);
    }

    public Set<ConfigOption> listOptions() {
        return options.keySet();
    }

    /**
     * Returns null for an option that was never inserted.
     */
    public Object retrieveOption(ConfigOption option) {
        return options.get(option);
    }
}
