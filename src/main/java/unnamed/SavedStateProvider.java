/*
 * Saved-state provider whose save step moves the activity's lifecycle registry to CREATED and
 * contributes an empty bundle. The activity field must be set before saveState is called.
 */
package unnamed;

import android.os.Bundle;

/** Kind 2: the activity's "android:support:lifecycle" state: saving moves the lifecycle to ON_STOP. */
public final class SavedStateProvider implements SavedStateRegistry.Provider {
    public final byte kind;
    public BaseActivity activity;

    public SavedStateProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        activity.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        // The empty bundle still adds this provider's key to the saved components.
        return new Bundle();
    }
}
