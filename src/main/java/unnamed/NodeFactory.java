package unnamed;

/** Stand-in: the layout node constructor under its long name (ComposeUiNode.M0). */
public abstract class NodeFactory {
    public static final a71 CREATE = ComposeUiNode.M0;
}
