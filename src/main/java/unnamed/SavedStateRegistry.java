/*
 * Public side of a saved-state registry that delegates to a shared SavedStateRegistryImpl. Each
 * provider registers under a unique key, and after restore each restored bundle can be taken once
 * per key.
 */
package unnamed;

import android.os.Bundle;

/** The saved-state registry that components use: register a state provider, take restored state. */
public final class SavedStateRegistry {
    /** Gives a component's state when the owner saves. */
    public interface Provider {
        Bundle saveState();
    }

    public SavedStateRegistryImpl impl;

    public void registerSavedStateProvider(String key, Provider provider) {
        // This uses impl.lock, the same lock performSave holds while it iterates the providers.
        synchronized (impl.lock) {
            if (impl.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            impl.providers.put(key, provider);
        }
    }

    public Bundle consumeRestoredStateForKey(String key) {
        // Restored state exists only after performRestore has run, so asking earlier throws
        // instead of returning an empty answer.
        if (!impl.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle state = impl.restoredState;
        if (state == null) return null;
        Bundle value = state.getBundle(key);
        // The key is removed so each bundle is handed out once. The shared bundle is dropped when
        // it becomes empty, so performSave stops copying it.
        state.remove(key);
        if (state.isEmpty()) impl.restoredState = null;
        return value;
    }

    public boolean isRestored() {
        return impl.restored;
    }
}
