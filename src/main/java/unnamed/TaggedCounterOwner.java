package unnamed;

/** An owner of tagged counters: U is its 4-bit tag. */
public final class TaggedCounterOwner {
    public int tag;
}
