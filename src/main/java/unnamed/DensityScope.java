/*
 * Keeps state across save and restore. A saver first asks canBeSaved, restored values are read
 * back through consumeRestored, and performSave gathers every registered provider's values under
 * their keys.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's SaveableStateRegistry: values restored by key, and providers asked
 * for values on save.
 */
public interface DensityScope {
    boolean canBeSaved(Object value);

    Object consumeRestored(String key);

    /** Registers a provider under key; the returned Runnable unregisters it. */
    Runnable registerProvider(String key, Function0 provider);

    Map<String, List<Object>> performSave();
}
