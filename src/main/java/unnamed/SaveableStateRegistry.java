package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * A registry of savable values: a registers a key's value provider, c says whether a value can be
 * saved, d saves every provider's value, e takes a key's restored value.
 */
public interface SaveableStateRegistry {
    SaveableStateRegistryEntry a(String key, Function0 provider);

    boolean c(Object value);

    Map d();

    Object e(String key);
}
