package unnamed;

import android.os.Bundle;

/** Controls a saved-state registry b over its state a: restores it, saves it. */
public final class SavedStateRegistryController {
    public SavedStateRegistryImpl a;
    public SavedStateRegistry b;

    public void a(Bundle savedState) {
        this.a.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        this.a.performSave(outBundle);
    }
}
