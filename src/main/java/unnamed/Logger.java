/*
 * Static pass-throughs to android.util.Log; isLoggable takes the level first and swaps it into
 * Log's tag-then-level order.
 */
package unnamed;

import android.util.Log;

/** Camera logging through android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
