package unnamed;

/** Stand-in for Compose's Modifier.Node: the node a modifier element creates; {@code h0} is isAttached. */
public abstract class State {
    public boolean isAttached;
}
