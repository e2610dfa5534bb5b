/*
 * One shared instance. Because its entry set is empty, AbstractMap reports size 0, get returns
 * null, and put throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Stand-in: the empty alignment-lines map a layout reports. */
public final class EmptyAlignmentLines extends AbstractMap<Object, Object> {
    public static final EmptyAlignmentLines INSTANCE = new EmptyAlignmentLines();

    private EmptyAlignmentLines() {}

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
