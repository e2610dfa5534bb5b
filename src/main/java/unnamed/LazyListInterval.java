package unnamed;

/** One interval's content: V gives the key of the item at a local index (null: none). */
public final class LazyListInterval {
    public final f41 V;

    public LazyListInterval(f41 key) {
        this.V = key;
    }
}
