package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The savable-values registry: the values restored per key, the providers registered per key, and
 * the test of what can be saved.
 */
public final class SaveableStateRegistryImpl implements SaveableStateRegistry {
    public final Map<String, List<Object>> restored;
    public final Map<String, List<d41>> providers = new LinkedHashMap<>();
    public final Callback canBeSaved;

    public SaveableStateRegistryImpl(Map<String, List<Object>> restored, Callback canBeSaved) {
        this.restored = restored != null ? new LinkedHashMap<>(restored) : new LinkedHashMap<>();
        this.canBeSaved = canBeSaved;
    }

    @Override
    public SaveableStateRegistryEntry a(String key, d41 provider) {
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        List<d41> list = providers.computeIfAbsent(key, k -> new ArrayList<>());
        list.add(provider);
        return () -> {
            List<d41> current = providers.get(key);
            if (current != null) {
                current.remove(provider);
                if (current.isEmpty()) providers.remove(key);
            }
        };
    }

    @Override
    public boolean c(Object value) {
        return Boolean.TRUE.equals(canBeSaved.invoke(value));
    }

    @Override
    public Map d() {
        Map<String, List<Object>> saved = new LinkedHashMap<>(restored);
        for (Map.Entry<String, List<d41>> entry : providers.entrySet()) {
            List<Object> values = new ArrayList<>();
            for (d41 provider : entry.getValue()) {
                Object value = provider.a();
                if (value != null && !c(value)) {
                    throw new IllegalStateException("item can't be saved");
                }
                values.add(value);
            }
            saved.put(entry.getKey(), values);
        }
        return saved;
    }

    @Override
    public Object e(String key) {
        List<Object> list = restored.remove(key);
        if (list == null || list.isEmpty()) return null;
        if (list.size() > 1) {
            restored.put(key, new ArrayList<>(list.subList(1, list.size())));
        }
        return list.get(0);
    }
}
