/*
 * Static holder of a lazily filled ImageVector field and two arrangement names; groupsFrom copies
 * the tail of a SlotReader's group list.
 */
package unnamed;

/**
 * Stand-in: holds the cached Filled.Fingerprint icon, built on first use, and the
 * arrangements Top and SpaceEvenly, kept by their names; groupsFrom walks a slot table.
 */
public abstract class FingerprintKt {
    public static final String top = "Top";
    public static final String spaceEvenly = "SpaceEvenly";
    public static ImageVector fingerprint;

    /** The groups of layout from index from on, in order (the slot table walk's visible items). */
    public static java.util.List groupsFrom(SlotReader layout, Object unused, int from, Object unused2) {
        // from is clamped to the list size, so a start past the end yields an empty list, and it
        // must not be negative; the copy means later changes to layout.groups do not reach the
        // result.
        return new java.util.ArrayList(layout.groups.subList(Math.min(from, layout.groups.size()), layout.groups.size()));
    }
}
