package unnamed;

/** Stand-in: holds the layout-node constructor (ComposeUiNode.Constructor). */
public abstract class ComposeUiNode {
    public static final a71 M0 = () -> new UiNode("Layout");
}
