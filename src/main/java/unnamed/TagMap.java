/*
 * Wraps a map of tags, kept in insertion order by default, and prints as that map; headersBuilder
 * flattens headers for a builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Tags by key: a request's tags, or an image's tag bundle. */
public class TagMap {
    public final Map<Object, Object> values;

    public TagMap() {
        this(new LinkedHashMap<>());
    }

    /**
     * The given map is kept, not copied, so later changes to it show through.
     */
    public TagMap(Map<Object, Object> values) {
        this.values = values;
    }

    /** A header builder's list (names and values in turn) holding a copy of the given headers. */
    public static ArrayList<String> headersBuilder(HeaderList headers) {
        // Sized for two entries per header, so headers a: 1 and b: 2 give [a, 1, b, 2].
        ArrayList<String> namesAndValues = new ArrayList<>(headers.size() * 2);
        for (Map.Entry<String, String> header : headers) {
            namesAndValues.add(header.getKey());
            namesAndValues.add(header.getValue());
        }
        return namesAndValues;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
