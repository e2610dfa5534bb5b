/*
 * Map-backed SaveableStateRegistry. Restored values arrive as a list per key, and consumeRestored
 * hands them out one at a time in order, so several providers under one key each get their own
 * value. performSave starts from the restored values that were never consumed. It then replaces
 * each provider key's entry with the providers' current values, and every non-null value must pass
 * canBeSaved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The savable-values registry: the values restored per key, the providers registered per key, and
 * the test of what can be saved.
 */
public final class SaveableStateRegistryImpl implements SaveableStateRegistry {
    public final Map<String, List<Object>> restored;
    public final Map<String, List<Function0>> providers = new LinkedHashMap<>();
    public final Function1 canBeSaved;

    public SaveableStateRegistryImpl(Map<String, List<Object>> restored, Function1 canBeSaved) {
        // The map is copied so that consuming values leaves the caller's map untouched. A null map
        // means there is nothing to restore.
        this.restored = restored != null ? new LinkedHashMap<>(restored) : new LinkedHashMap<>();
        this.canBeSaved = canBeSaved;
    }

    @Override
    public SaveableStateRegistryEntry registerProvider(String key, Function0 provider) {
        // Blank keys are rejected; for example, a key of "  " throws.
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        List<Function0> list = providers.computeIfAbsent(key, k -> new ArrayList<>());
        list.add(provider);
        // The returned entry removes only this provider, and it drops the key once the key's list
        // is empty, so performSave does not write an empty list for that key.
        return () -> {
            List<Function0> current = providers.get(key);
            if (current != null) {
                current.remove(provider);
                if (current.isEmpty()) providers.remove(key);
            }
        };
    }

    @Override
    public boolean canBeSaved(Object value) {
        // Any answer other than Boolean.TRUE, including null, counts as not saveable.
        return Boolean.TRUE.equals(canBeSaved.invoke(value));
    }

    @Override
    public Map performSave() {
        // Starting from the unconsumed restored values carries over state for keys that no
        // provider registered this time.
        Map<String, List<Object>> saved = new LinkedHashMap<>(restored);
        for (Map.Entry<String, List<Function0>> entry : providers.entrySet()) {
            List<Object> values = new ArrayList<>();
            for (Function0 provider : entry.getValue()) {
                Object value = provider.invoke();
                if (value != null && !canBeSaved(value)) {
                    throw new IllegalStateException("item can't be saved");
                }
                // Null values are kept in the list, so each provider's position still lines up
                // with its value on restore.
                values.add(value);
            }
            saved.put(entry.getKey(), values);
        }
        return saved;
    }

    @Override
    public Object consumeRestored(String key) {
        // For example, restored [a, b, c] returns a and leaves [b, c]. Taking the last value
        // removes the key entirely.
        List<Object> list = restored.remove(key);
        if (list == null || list.isEmpty()) return null;
        if (list.size() > 1) {
            restored.put(key, new ArrayList<>(list.subList(1, list.size())));
        }
        return list.get(0);
    }
}
