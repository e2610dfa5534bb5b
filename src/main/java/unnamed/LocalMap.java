package unnamed;

import java.util.Map;

/** Stand-in: the composition-local map under its long name (the composer's instances are this type). */
public final class LocalMap extends PersistentCompositionLocalMap {
    LocalMap(Map<CompositionKey, Object> values) {
        super(values);
    }
}
