/*
 * Stops the window from fitting its content inside the system bars and makes both bars
 * transparent, so the activity draws under them. setDecorFitsSystemWindows needs API 30.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

/** Draws the activity behind transparent system bars. */
public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {
    }

    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
