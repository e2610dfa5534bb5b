/*
 * State behind the saved-state registry. The required order is attach, then restore, then any
 * number of saves. performRestore attaches on demand, must run before the owner reaches STARTED,
 * and may run only once. performSave writes every provider's bundle, together with the restored
 * bundles no component consumed, under SAVED_COMPONENTS_KEY.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * The saved-state registry's state: owner, attach callback, lock, providers by key,
 * whether saving is allowed, and the components restored.
 */
public final class SavedStateRegistryImpl {
    public static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public SavedStateRegistryOwner owner;
    public Function0 onAttach;
    public LockObject lock;
    public Map<String, SavedStateRegistry.Provider> providers;
    public boolean savingAllowed;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    public void performAttach() {
        // Attaching is allowed only while the owner is INITIALIZED and only once; a second call
        // throws.
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        attached = true;
        onAttach.invoke();
    }

    public void performRestore(Bundle savedState) {
        if (!attached) performAttach();
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        // Any owner state at or after STARTED in the state order is refused.
        if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + state);
        }
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, or one without the key, leaves restoredState null but still marks the
        // registry as restored.
        restoredState = savedState != null ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
        restored = true;
    }

    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        synchronized (lock) {
            // Unconsumed restored bundles are copied first, so a provider's new bundle under the
            // same key replaces the old one.
            if (restoredState != null) components.putAll(restoredState);
            for (Map.Entry<String, SavedStateRegistry.Provider> entry : providers.entrySet()) {
                components.putBundle(entry.getKey(), entry.getValue().saveState());
            }
        }
        // When there is no state at all, nothing is written and outBundle gets no entry under the
        // key.
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }
}
