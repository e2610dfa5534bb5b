/*
 * Exposes a factory that makes a new UiNode of kind Layout on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: holds the layout-node constructor (ComposeUiNode.Constructor). */
public abstract class ComposeUiNode {
    public static final Function0 constructor = () -> new UiNode("Layout");
}
