/*
 * Attach hook that ties a saved-state registry's savingAllowed flag to its owner's lifecycle. The
 * flag is set when the owner reaches STARTED and cleared when it is back at CREATED. owner must be
 * set before invoke, and adding this observer is the hook's only effect.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Run when a saved-state registry attaches to its owner: saving is allowed only between the
 * owner's CREATED and STARTED states.
 */
public final class SavedStateAttachCallback implements Function0 {
    public final byte kind;
    public Object owner;

    public SavedStateAttachCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SavedStateRegistryOwner owner = (SavedStateRegistryOwner) this.owner;
        SavedStateRegistryImpl impl = owner.getSavedStateRegistry().impl;
        owner.getLifecycle().addObserver(state -> {
            // Every other state leaves the flag unchanged.
            if (state == Lifecycle.State.STARTED) {
                impl.savingAllowed = true;
            } else if (state == Lifecycle.State.CREATED) {
                impl.savingAllowed = false;
            }
        });
        return NoResult.VALUE;
    }
}
