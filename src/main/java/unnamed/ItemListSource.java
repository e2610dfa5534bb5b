/*
 * Holds the BackgroundKt target that the items are delivered to, fixed at construction.
 */
package unnamed;

/** The source of a kind 5 task: the holder its items go to. */
public final class ItemListSource {
    public final BackgroundKt target;

    public ItemListSource(BackgroundKt target) {
        this.target = target;
    }
}
