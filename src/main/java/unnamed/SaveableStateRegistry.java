/*
 * Contract of a saveable-state registry. Value providers are registered per key, performSave
 * collects their current values, and restored values are consumed one key at a time.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * A registry of savable values: registerProvider registers a key's value provider, canBeSaved says whether a value can be
 * saved, performSave saves every provider's value, consumeRestored takes a key's restored value.
 */
public interface SaveableStateRegistry {
    SaveableStateRegistryEntry registerProvider(String key, Function0 provider);

    boolean canBeSaved(Object value);

    Map performSave();

    Object consumeRestored(String key);
}
