/*
 * Wraps a string as an immutable one-element list: "Play" becomes ["Play"], and adding to that
 * list throws.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Encodes a semantics value the way Compose stores it: a content description is a list. */
public final class Codec {

    private Codec() {
    }

    public static List<String> encode(String value) {
        return Collections.singletonList(value);
    }
}
