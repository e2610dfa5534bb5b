package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Run when a saved-state registry attaches to its owner V: saving is allowed only between the
 * owner's CREATED and STARTED states.
 */
public final class SavedStateAttachCallback implements Function0 {
    public final byte kind;
    public Object V;

    public SavedStateAttachCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SavedStateRegistryOwner owner = (SavedStateRegistryOwner) this.V;
        SavedStateRegistryImpl impl = owner.getSavedStateRegistry().a;
        owner.getLifecycle().addObserver(state -> {
            if (state == Lifecycle.State.STARTED) {
                impl.h = true;
            } else if (state == Lifecycle.State.CREATED) {
                impl.h = false;
            }
        });
        return NoResult.VALUE;
    }
}
