/*
 * A Node subclass holding a mutable reference to its FocusRequester.
 */
package unnamed;

/** Stand-in for Compose's FocusRequesterNode: the node that ties a FocusRequester to its place. */
public final class FocusRequesterNode extends Node {
    public FocusRequester focusRequester;
}
