/*
 * Entry point the owner calls to restore and to save; both calls are forwarded to the registry's
 * shared SavedStateRegistryImpl.
 */
package unnamed;

import android.os.Bundle;

/** Controls a saved-state registry over its state: restores it, saves it. */
public final class SavedStateRegistryController {
    public SavedStateRegistryImpl impl;
    public SavedStateRegistry savedStateRegistry;

    public void performRestore(Bundle savedState) {
        this.impl.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        this.impl.performSave(outBundle);
    }
}
