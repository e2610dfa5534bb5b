/*
 * Records a node's role by binding the integer role under Keys.ROLE, replacing any earlier role.
 */
package unnamed;

/** Semantics setters (stand-in for Compose's): the role of a node. */
public final class SemanticsPropertiesKt {

    private SemanticsPropertiesKt() {
    }

    public static void setType(SemanticsPropertyReceiver binder, int role) {
        binder.bind(Keys.ROLE, role);
    }
}
