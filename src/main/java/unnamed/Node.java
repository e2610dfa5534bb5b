/*
 * Base for modifier nodes; isAttached stays false until some other code sets it.
 */
package unnamed;

/** Stand-in for Compose's Modifier.Node: the node a modifier element creates. */
public abstract class Node {
    public boolean isAttached;
}
