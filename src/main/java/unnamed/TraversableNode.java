/*
 * get returns the grouping key as an untyped object.
 */
package unnamed;

/** Stand-in for Compose's TraversableNode: the key that node traversal groups nodes by. */
public interface TraversableNode {
    Object get();
}
