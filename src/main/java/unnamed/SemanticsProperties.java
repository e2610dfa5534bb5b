/*
 * Holds the shared key under which a node's toggle state is stored.
 */
package unnamed;

public final class SemanticsProperties {
    /** The node's toggle state (EmptyMarker.NONE for none). */
    public static final SemanticsKey stateKey = new SemanticsKey("State");

    private SemanticsProperties() {
    }
}
