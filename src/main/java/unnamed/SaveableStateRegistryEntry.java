/*
 * Handle returned on registration; unregister removes that provider from the registry.
 */
package unnamed;

/** A value provider's registration in a SaveableStateRegistry registry. */
public interface SaveableStateRegistryEntry {
    void unregister();
}
