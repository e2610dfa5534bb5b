/*
 * Keeps a mutable public set of strings on a content descriptor.
 */
package unnamed;

import java.util.Set;

/** A content descriptor holding a set of strings. */
public final class StringSetHolder extends ContentDescriptor {
    public Set<String> values;
}
