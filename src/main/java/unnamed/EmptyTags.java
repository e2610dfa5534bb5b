/*
 * One shared instance built on an empty map, so every request without tags can reuse it.
 */
package unnamed;

import java.util.Collections;

/** The shared empty tag map of requests that carry no tags. */
public final class EmptyTags extends TagMap {
    public static final EmptyTags instance = new EmptyTags();

    private EmptyTags() {
        super(Collections.emptyMap());
    }
}
