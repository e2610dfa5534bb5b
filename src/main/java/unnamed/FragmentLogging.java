/*
 * Delegates to android's Log.isLoggable under the fixed tag FragmentManager for the given level.
 */
package unnamed;

import android.util.Log;

/** Whether the fragment manager logs at a level. */
public final class FragmentLogging {
    private FragmentLogging() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
