package unnamed;

/** A lazy list's item provider: a its state, b its content, c its item scope, d its key map. */
public final class LazyListItemProvider {
    public LazyListState state;
    public LazyListIntervalContent intervalContent;
    public LazyItemScopeImpl itemScope;
    public MutableIntervalList keyIndexMap;
}
