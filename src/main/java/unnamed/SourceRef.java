package unnamed;

/** Stand-in for Compose's ScrollableState, the state a scrollable element drives. */
public final class SourceRef {
    public float value;
}
