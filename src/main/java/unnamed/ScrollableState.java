/*
 * Mutable scroll state whose float value a scrollable element drives.
 */
package unnamed;

/** Stand-in for Compose's ScrollableState, the state a scrollable element drives. */
public final class ScrollableState {
    public float value;
}
