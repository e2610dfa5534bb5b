package unnamed;

/** The lazy item scope that a list's items are composed in. */
public final class LazyItemScopeImpl {
}
