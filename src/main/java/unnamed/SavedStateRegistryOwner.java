/*
 * Type that has both a lifecycle and a saved-state registry.
 */
package unnamed;

/** Owns a lifecycle and a saved-state registry. */
public interface SavedStateRegistryOwner {
    Lifecycle getLifecycle();

    SavedStateRegistry getSavedStateRegistry();
}
