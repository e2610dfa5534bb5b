package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: the layout node constructor under its long name (ComposeUiNode.M0). */
public abstract class NodeFactory {
    public static final Function0 CREATE = ComposeUiNode.constructor;
}
