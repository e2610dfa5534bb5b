package unnamed;

/** A resource kept by ComposeHelpers.cachedResource once loaded. */
public final class CachedResource {
}
