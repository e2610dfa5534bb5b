/*
 * Holds a kind, narrowed from int to byte, and a match reference that callers set after
 * construction.
 */
package unnamed;

/** The groups of a regex match, read from the match they belong to. */
public final class MatchGroups {
    public final byte kind;
    public ComponentHost match;

    public MatchGroups(int kind) {
        this.kind = (byte) kind;
    }
}
