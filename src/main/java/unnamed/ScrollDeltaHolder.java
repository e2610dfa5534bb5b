/*
 * Mutable float box that a scroll step uses to report its remaining delta.
 */
package unnamed;

/** A mutable holder that a scroll step writes its remaining delta to. */
public final class ScrollDeltaHolder {
    public float delta;
}
