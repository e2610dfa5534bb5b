/*
 * Holds a container's pending bring-into-view requests in one mutable vector.
 */
package unnamed;

/** A container's pending bring-into-view requests, a MutableVector of BringIntoViewRequest. */
public final class BringIntoViewRequestPriorityQueue {
    public final MutableVector requests = new MutableVector();
}
