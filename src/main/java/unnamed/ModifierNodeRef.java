/*
 * node starts as this, and layoutNode stays null until something assigns it.
 */
package unnamed;

/** A modifier node: node is the node it delegates to (itself unless delegating), layoutNode its owner once attached. */
public class ModifierNodeRef {
    public ModifierNodeRef node = this;
    public LayoutNode layoutNode;
}
