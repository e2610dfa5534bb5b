/*
 * SRC_IN draws the tint colour only where the drawable has pixels.
 */
package unnamed;

import android.graphics.PorterDuff;

/** Tint defaults. */
public final class TintManager {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    private TintManager() {
    }
}
