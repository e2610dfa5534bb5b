/*
 * A node holding an Owner; get always returns Markers.PENDING.
 */
package unnamed;

public final class SuspendHolder extends Node implements TraversableNode {
    public Owner owner;

    @Override
    public final Object get() {
        return Markers.PENDING;
    }
}
