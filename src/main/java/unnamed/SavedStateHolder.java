package unnamed;

import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateHolder implements du2, ru2 {
    public eu2 registryOwner;
    public fs1 lifecycleRegistry;
    public pu2 savedStateController;

    @Override
    public final cu2 a(String str, d41 provider) {
        return this.registryOwner.a(str, provider);
    }

    @Override
    public final boolean c(Object obj) {
        return this.registryOwner.c(obj);
    }

    @Override
    public final Map d() {
        return this.registryOwner.d();
    }

    @Override
    public final Object e(String str) {
        return this.registryOwner.e(str);
    }

    // Creates the controller on first use and restores it from the given bundle.
    public final pu2 initSavedStateController(Bundle bundle) {
        pu2 controller = this.savedStateController;
        // The controller is built only once; later calls return it and ignore their bundle.
        if (controller == null) {
            er1 ownerCallback = new er1((byte) 17);
            ownerCallback.V = this;
            // Each fence publishes an object's fields before that object is stored in the next
            // one.
            VarHandle.storeStoreFence();
            qu2 impl = new qu2();
            impl.a = this;
            impl.b = ownerCallback;
            impl.c = new j53((byte) 5);
            impl.d = new LinkedHashMap();
            impl.h = true;
            VarHandle.storeStoreFence();
            pu2 newController = new pu2();
            newController.a = impl;
            ou2 registry = new ou2();
            registry.a = impl;
            VarHandle.storeStoreFence();
            newController.b = registry;
            VarHandle.storeStoreFence();
            // The field is set before a(bundle) runs, so a nested call during restore gets this
            // controller instead of building a second one.
            this.savedStateController = newController;
            newController.a(bundle);
            return newController;
        }
        return controller;
    }

    @Override
    public final nr1 getLifecycle() {
        fs1 registry = this.lifecycleRegistry;
        // The lifecycle registry is also created on first use.
        if (registry == null) {
            fs1 newRegistry = new fs1(this, false);
            this.lifecycleRegistry = newRegistry;
            return newRegistry;
        }
        return registry;
    }

    @Override
    public final ou2 getSavedStateRegistry() {
        // When the controller is new, it is restored with a null bundle.
        return initSavedStateController(null).b;
    }
}
