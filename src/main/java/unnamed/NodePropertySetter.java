/*
 * Applies one property to a node, chosen by kind: 0 sets the modifier, 1 the locals and 2 the
 * policy.
 */
package unnamed;

/** Stand-in: a node property setter (ComposeUiNode.Set*), applied by ComposeNodes.set to the current node. */
public final class NodePropertySetter {
    final byte kind;

    NodePropertySetter(byte kind) {
        this.kind = kind;
    }

    void set(UiNode node, Object value) {
        switch (kind) {
            case 0:
                node.modifier = (Modifier) value;
                break;
            case 1:
                node.locals = value;
                break;
            case 2:
                node.policy = value;
                break;
            default:
                // Every other kind sets the key hash; a null value here throws on unboxing.
                node.keyHash = (Integer) value;
                break;
        }
    }
}
