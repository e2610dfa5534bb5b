package unnamed;

import android.os.Bundle;

/** Controls a saved-state registry b over its state a: restores it, saves it. */
public final class pu2 {
    public qu2 a;
    public ou2 b;

    public void a(Bundle savedState) {
        this.a.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        this.a.performSave(outBundle);
    }
}
