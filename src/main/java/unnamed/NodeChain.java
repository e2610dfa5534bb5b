/*
 * Holds one coordinator reference as a plain Object, null until assigned.
 */
package unnamed;

/** Stand-in for Compose's NodeChain: the layout node's outermost coordinator. */
public final class NodeChain {
    public Object outerCoordinator;
}
