package unnamed;

/** Stand-in: a node property setter (ComposeUiNode.Set*), applied by l02.r to the current node. */
public final class w90 {
    final byte kind;

    w90(byte kind) {
        this.kind = kind;
    }

    void set(UiNode node, Object value) {
        switch (kind) {
            case 0:
                node.modifier = (j12) value;
                break;
            case 1:
                node.locals = value;
                break;
            case 2:
                node.policy = value;
                break;
            default:
                node.keyHash = (Integer) value;
                break;
        }
    }
}
