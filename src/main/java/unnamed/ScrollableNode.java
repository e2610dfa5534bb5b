/*
 * Modifier node that holds a scrollable element's settings: overscroll, fling behaviour,
 * bring-into-view handling, interaction source, orientation, state, and the enabled and reverse
 * flags. The constructor delegates to update, so the first configuration and every later one go
 * through the same path. Each update replaces all eight values at once, so a caller must pass the
 * current value even for settings that did not change.
 */
package unnamed;

/** Stand-in for Compose's ScrollableNode: keeps what its scrollable element last gave it. */
public final class ScrollableNode extends Node {
    public Object overscroll;
    public Object flingBehavior;
    public Object bringIntoView;
    public MutableInteractionSource interactionSource;
    public Orientation orientation;
    public ScrollableState state;
    public boolean enabled;
    public boolean reverseDirection;

    public ScrollableNode(Object overscroll, Object flingBehavior, Object bringIntoView, MutableInteractionSource interactionSource,
            Orientation orientation, ScrollableState state, boolean enabled, boolean reverseDirection) {
        update(overscroll, flingBehavior, bringIntoView, interactionSource, orientation, state, enabled,
                reverseDirection);
    }

    public void update(Object overscroll, Object flingBehavior, Object bringIntoView, MutableInteractionSource interactionSource,
            Orientation orientation, ScrollableState state, boolean enabled, boolean reverseDirection) {
        this.overscroll = overscroll;
        this.flingBehavior = flingBehavior;
        this.bringIntoView = bringIntoView;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
    }
}
