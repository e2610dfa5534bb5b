/*
 * A modifier element that carries one FocusRequester and produces nodes bound to it. Equality and
 * hashing depend only on that requester, so two elements with the same requester count as equal
 * and can share an existing node through update.
 */
package unnamed;

final class FocusRequesterElement extends ModifierNodeElement {
    public FocusRequester focusRequester;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FocusRequesterElement)) {
            return false;
        } else {
            FocusRequesterElement that = (FocusRequesterElement)o;
            if (!ChatUiUtils.areEqualNullable(this.focusRequester, that.focusRequester)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final Node create() {
        // create only sets the node's requester field and does not add the node to the requester's
        // nodes collection itself.
        FocusRequester requester = this.focusRequester;
        FocusRequesterNode node = new FocusRequesterNode();
        node.focusRequester = requester;
        return node;
    }

    @Override
    public final void update(Node state) {
        FocusRequesterNode node = (FocusRequesterNode)state;
        // The node must be removed from the old requester's collection before the field is
        // overwritten, because afterwards that collection can no longer be reached from the node.
        // Otherwise the old requester would keep a stale node.
        node.focusRequester.nodes.remove(node);
        node.focusRequester = this.focusRequester;
        node.focusRequester.nodes.add(node);
    }

    @Override
    public final int hashCode() {
        return this.focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + this.focusRequester + ")";
    }

    public FocusRequesterElement() {}
}
