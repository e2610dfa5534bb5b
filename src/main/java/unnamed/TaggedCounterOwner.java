/*
 * Holds a mutable int tag that other code sets and reads.
 */
package unnamed;

/** An owner of tagged counters, with its 4-bit tag. */
public final class TaggedCounterOwner {
    public int tag;
}
