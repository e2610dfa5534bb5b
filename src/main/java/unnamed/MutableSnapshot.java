package unnamed;

/** Stand-in for Compose's ScrollableNode: keeps what its scrollable element last gave it. */
public final class MutableSnapshot extends State {
    public Object overscroll;
    public Object flingBehavior;
    public Object bringIntoView;
    public Bounds interactionSource;
    public Mode orientation;
    public SourceRef state;
    public boolean enabled;
    public boolean reverseDirection;

    public MutableSnapshot(Object overscroll, Object flingBehavior, Object bringIntoView, Bounds interactionSource,
            Mode orientation, SourceRef state, boolean enabled, boolean reverseDirection) {
        update(overscroll, flingBehavior, bringIntoView, interactionSource, orientation, state, enabled,
                reverseDirection);
    }

    public void update(Object overscroll, Object flingBehavior, Object bringIntoView, Bounds interactionSource,
            Mode orientation, SourceRef state, boolean enabled, boolean reverseDirection) {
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
