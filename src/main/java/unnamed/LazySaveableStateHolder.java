/*
 * Keeps saved values per key in two parts: restored lists, drained one value at a time by
 * consumeRestored, and provider lists, which performSave calls to capture current values. A save
 * merges whatever is still unconsumed with fresh provider output. canBeSaved defers to the parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's LazySaveableStateHolder: the saveable-state holder that keyed (lazy)
 * content gets. It is a registry of its own, restored from its saved values, whose values may
 * be saved when the parent registry can save them; holder keeps the keyed items' states.
 */
public final class LazySaveableStateHolder implements DensityScope {
    public final DensityScope parent;
    public final SaveableStateHolderImpl holder;
    private final Map<String, List<Object>> restored;
    private final Map<String, List<Function0>> providers = new LinkedHashMap<>();

    public LazySaveableStateHolder(DensityScope parent, Map<String, List<Object>> restored, SaveableStateHolderImpl holder) {
        this.parent = parent;
        this.holder = holder;
        this.restored = new LinkedHashMap<>();
        if (restored != null) {
            for (Map.Entry<String, List<Object>> e : restored.entrySet()) {
                // Each list is copied, so consuming values never changes the caller's map.
                this.restored.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    @Override
    public boolean canBeSaved(Object value) {
        return parent == null || parent.canBeSaved(value);
    }

    @Override
    public Object consumeRestored(String key) {
        // Values come out first in, first out: with a mapped to [x, y], calls return x, then y
        // (which also drops the key), then null.
        List<Object> values = restored.get(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        Object value = values.remove(0);
        if (values.isEmpty()) {
            restored.remove(key);
        }
        return value;
    }

    @Override
    public Runnable registerProvider(String key, Function0 provider) {
        // Registering the same provider twice keeps both copies, and each unregister removes only
        // one.
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        return () -> {
            List<Function0> list = providers.get(key);
            if (list != null && list.remove(provider) && list.isEmpty()) {
                providers.remove(key);
            }
        };
    }

    @Override
    public Map<String, List<Object>> performSave() {
        // Starts from the unconsumed restored entries, whose lists are shared with restored rather
        // than copied; a provider's key replaces the entry under that key.
        Map<String, List<Object>> saved = new LinkedHashMap<>(restored);
        for (Map.Entry<String, List<Function0>> e : providers.entrySet()) {
            List<Object> values = new ArrayList<>();
            for (Function0 provider : e.getValue()) {
                Object value = provider.invoke();
                // A null value is saved without a check; a single unsaveable value aborts the
                // whole save.
                if (value != null && !canBeSaved(value)) {
                    throw new IllegalArgumentException(value + " cannot be saved");
                }
                values.add(value);
            }
            saved.put(e.getKey(), values);
        }
        return saved.isEmpty() ? Collections.emptyMap() : saved;
    }
}
