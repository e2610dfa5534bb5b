/*
 * A plain mutable holder: every field is public and stays null until assigned.
 */
package unnamed;

/** A lazy list's item provider: its state, content, item scope and key map. */
public final class LazyListItemProvider {
    public LazyListState state;
    public LazyListIntervalContent intervalContent;
    public LazyItemScopeImpl itemScope;
    public MutableIntervalList keyIndexMap;
}
