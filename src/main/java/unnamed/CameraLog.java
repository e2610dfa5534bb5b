/*
 * Writes a debug message only when the tag is loggable at DEBUG level.
 */
package unnamed;

import android.util.Log;

/** CameraX's debug log. */
public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
