package unnamed;

/** A state kept by ComposeHelpers.cachedState once built. */
public final class CachedState {
}
