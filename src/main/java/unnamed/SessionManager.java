/*
 * Gives an activity its view models, creating each at most once per key. The constructor wires the
 * provider with the owner's store, a factory that calls the class's no-argument constructor by
 * reflection, empty creation extras and a lock. get keys each model by the default prefix plus the
 * class's qualified name, so two lookups for the same class return the same model.
 */
package unnamed;

import kotlin.reflect.KClass;

/** A view-model provider over an activity's view models, creating a model through its no-argument constructor. */
public final class SessionManager {
    private final ComponentHost provider = new ComponentHost((byte) 0);

    public SessionManager(BaseActivity owner) {
        provider.source = owner.viewModelStore;
        provider.store = new ModelFactory() {
            @Override
            public ViewModel create(Class<?> modelClass) {
                try {
                    // A class with no accessible no-argument constructor, or one whose constructor
                    // throws, surfaces as a RuntimeException naming the class.
                    return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
        provider.cache = new CreationExtras();
        provider.owner = new LockHandle();
    }

    public ViewModel get(KClass<?> modelClass) {
        return provider.getOrCreateInstance(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getQualifiedName());
    }
}
