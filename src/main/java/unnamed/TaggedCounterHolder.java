/*
 * Keeps the counter untyped as Object, so the reader must cast it.
 */
package unnamed;

/** Holds the tagged counter (an OwnerTaggedCounter) that a kind 0 task counts down. */
public final class TaggedCounterHolder {
    public Object counter;
}
