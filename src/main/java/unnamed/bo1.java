package unnamed;

/** Stand-in: holds the layout-node constructor (ComposeUiNode.Constructor). */
public abstract class bo1 {
    public static final a71 M0 = () -> new UiNode("Layout");
}
