package unnamed;

import android.os.Bundle;

/** The saved-state registry that components use: register a state provider, take restored state. */
public final class SavedStateRegistry {
    /** Gives a component's state when the owner saves. */
    public interface Provider {
        Bundle saveState();
    }

    public SavedStateRegistryImpl a;

    public void registerSavedStateProvider(String key, Provider provider) {
        synchronized (a.c) {
            if (a.d.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            a.d.put(key, provider);
        }
    }

    public Bundle consumeRestoredStateForKey(String key) {
        if (!a.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle state = a.restoredState;
        if (state == null) return null;
        Bundle value = state.getBundle(key);
        state.remove(key);
        if (state.isEmpty()) a.restoredState = null;
        return value;
    }

    public boolean isRestored() {
        return a.restored;
    }
}
