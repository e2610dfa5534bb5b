/*
 * Serves as a saveable state registry, forwarding each registry call to registryOwner. It is also
 * a saved state registry owner whose lifecycle and saved state controller are created on first
 * access. The controller is built once, restored from the bundle given on that first call, and
 * then cached. getSavedStateRegistry passes null, so a bundle to restore from must be supplied in
 * the first call to initSavedStateController.
 */
package unnamed;

import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class SavedStateHolder implements SaveableStateRegistry, SavedStateRegistryOwner {
    /**
     * Must be set before any of the four forwarded registry methods, each of which dereferences
     * it.
     */
    public SaveableStateRegistryImpl registryOwner;
    public LifecycleRegistry lifecycleRegistry;
    public SavedStateRegistryController savedStateController;

    @Override
    public final SaveableStateRegistryEntry registerProvider(String key, Function0 provider) {
        return this.registryOwner.registerProvider(key, provider);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return this.registryOwner.canBeSaved(value);
    }

    @Override
    public final Map performSave() {
        return this.registryOwner.performSave();
    }

    @Override
    public final Object consumeRestored(String key) {
        return this.registryOwner.consumeRestored(key);
    }

    // Creates the controller on first use and restores it from the given bundle.
    public final SavedStateRegistryController initSavedStateController(Bundle bundle) {
        SavedStateRegistryController controller = this.savedStateController;
        if (controller == null) {
            // Objects are wired in order. First comes a callback pointing back at this holder.
            // Next a registry impl with owner, callback, lock, an empty provider map and saving
            // allowed. Last a controller and a registry that share that same impl. Each fence
            // orders an object's field writes before the object is referenced elsewhere.
            SavedStateAttachCallback ownerCallback = new SavedStateAttachCallback((byte) 17);
            ownerCallback.owner = this;
            VarHandle.storeStoreFence();
            SavedStateRegistryImpl impl = new SavedStateRegistryImpl();
            impl.owner = this;
            impl.onAttach = ownerCallback;
            impl.lock = new LockObject((byte) 5);
            impl.providers = new LinkedHashMap();
            impl.savingAllowed = true;
            VarHandle.storeStoreFence();
            SavedStateRegistryController newController = new SavedStateRegistryController();
            newController.impl = impl;
            SavedStateRegistry registry = new SavedStateRegistry();
            registry.impl = impl;
            VarHandle.storeStoreFence();
            newController.savedStateRegistry = registry;
            VarHandle.storeStoreFence();
            // The controller is cached before performRestore, so any call back into this holder
            // during the restore gets this controller rather than building a second one.
            this.savedStateController = newController;
            newController.performRestore(bundle);
            return newController;
        }
        return controller;
    }

    @Override
    public final Lifecycle getLifecycle() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            // The lifecycle registry is created on first request with this holder as its owner,
            // and then reused.
            LifecycleRegistry newRegistry = new LifecycleRegistry(this, false);
            this.lifecycleRegistry = newRegistry;
            return newRegistry;
        }
        return registry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return initSavedStateController(null).savedStateRegistry;
    }
}
