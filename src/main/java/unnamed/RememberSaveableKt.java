/*
 * Ties a remembered value to the saveable registry read from the composer. The value is restored
 * from, or first made for, a key taken from the group's compound key hash. The entry kept in the
 * slot registers a save provider while it is remembered and removes that provider when it is
 * forgotten.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's rememberSaveable: a remembered value that the registry of
 * SaveableStateRegistryKt.localDensity saves and restores.
 */
public final class RememberSaveableKt {
    private RememberSaveableKt() {
    }

    /**
     * Returns the value restored from the registry under this place's key, else the initializer's
     * value; a changed input makes it again. While remembered, its saver's form is registered for
     * saving.
     */
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer,
                                         int changed) {
        DensityScope registry = (DensityScope) composer.consume(SaveableStateRegistryKt.localDensity);
        // The hash is written in base 36, so 35 gives z; a composer that is not a ComposerImpl
        // always gives the key 0.
        String key = Long.toString(composer instanceof ComposerImpl ? ((ComposerImpl) composer).compoundKeyHash : 0L, 36);
        boolean inputsChanged = false;
        // Uses |= rather than ||, so changed is called for every input even after one has
        // differed.
        for (Object input : inputs) {
            inputsChanged |= composer.changed(input);
        }
        Object slot = composer.rememberedValue();
        // A changed input or an empty slot builds a new entry; init runs only when the registry is
        // absent or has nothing restored under the key.
        if (inputsChanged || slot == ComposerCompanion.empty) {
            Object restored = registry == null ? null : registry.consumeRestored(key);
            Object value = restored != null ? saver.restore(restored) : init.invoke();
            slot = new Entry(registry, key, saver, value);
            composer.updateRememberedValue(slot);
        }
        return ((Entry) slot).value;
    }

    private static final class Entry implements RememberObserver {
        final DensityScope registry;
        final String key;
        final Saver saver;
        final Object value;
        private Runnable unregister;

        Entry(DensityScope registry, String key, Saver saver, Object value) {
            this.registry = registry;
            this.key = key;
            this.saver = saver;
            this.value = value;
        }

        @Override
        public void onRemembered() {
            // The null check keeps a second onRemembered from registering the provider twice.
            if (registry != null && unregister == null) {
                // The provider saves the value captured when this entry was made; a value remade
                // after an input changes belongs to a new entry.
                unregister = registry.registerProvider(key, () -> saver.save(registry, value));
            }
        }

        @Override
        public void onForgotten() {
            if (unregister != null) {
                unregister.run();
                unregister = null;
            }
        }
    }
}
