/*
 * Node-group helpers for ComposerImpl: node opens a node group and binds a created or reused
 * UiNode, Spacer builds one and closes it, and set runs a property setter only when the value is
 * new, keeping that value in a slot of the node group.
 */
package unnamed;

/** Stand-in: Updater.set, the update hook, and Spacer. */
public abstract class ComposeNodes {
    /** Updater.set: applies the setter to the current node when inserting or the value changed. */
    public static void set(NodePropertySetter setter, ComposerImpl composer, Object value) {
        // While inserting, rememberedValue returns the empty marker and the update adds the slot.
        // Otherwise the stored value is compared by equals, so setting 5 again skips the setter.
        if (composer.inserting || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            setter.set(composer.currentNode(), value);
        }
    }

    /** The node-update hook that takes no value: nothing to do for the stand-in's nodes. */
    public static void update(ComposerImpl composer) {
    }

    /** Spacer(modifier). */
    public static void Spacer(ComposerImpl composer, Modifier modifier) {
        UiNode node = node(composer, "Spacer");
        node.modifier = modifier;
        // Closes the group that node opened; the argument does not change what end does.
        composer.end(true);
    }

    /** Opens a node group and creates (when inserting) or reuses its node; close with p(true). */
    static UiNode node(ComposerImpl composer, String kind) {
        composer.startReusableNode();
        if (composer.inserting) {
            // createNode binds the new node to both the group and the current frame, so
            // currentNode returns it.
            composer.createNode(() -> new UiNode(kind));
        } else {
            composer.useNode();
        }
        return composer.currentNode();
    }
}
