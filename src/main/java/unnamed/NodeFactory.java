package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: the layout node constructor under its long name (ComposeUiNode.constructor). */
public abstract class NodeFactory {
    public static final Function0 CREATE = ComposeUiNode.constructor;
}
