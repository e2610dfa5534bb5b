/*
 * Read-only List view of headers over a flat array of alternating names and values, copied at
 * construction.
 */
package unnamed;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

/** A request's headers, in order: each entry is a name and its value. */
public final class HeaderList extends AbstractList<Map.Entry<String, String>> {
    private final String[] namesAndValues;

    /** Takes names and values in turn: name, value, name, value... */
    public HeaderList(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues.toArray(new String[0]);
    }

    @Override
    public Map.Entry<String, String> get(int index) {
        // Entry i reads slots 2i and 2i + 1; e.g. index 1 reads slots 2 and 3.
        return new AbstractMap.SimpleImmutableEntry<>(namesAndValues[index * 2], namesAndValues[index * 2 + 1]);
    }

    @Override
    public int size() {
        // Integer division drops a trailing name that has no value; e.g. five strings give two
        // entries.
        return namesAndValues.length / 2;
    }
}
