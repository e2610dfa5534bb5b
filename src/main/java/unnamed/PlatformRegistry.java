/*
 * Keeps one global platform object with the application context; each initialize call replaces it,
 * and current stays null until the first call.
 */
package unnamed;

import android.content.Context;

/** The platform the HTTP code runs on; on Android it holds the application context. */
public final class PlatformRegistry {
    public static PlatformRegistry current;

    public Context applicationContext;

    /** Makes the Android platform with this context the current one. */
    public static void initialize(Context context) {
        PlatformRegistry platform = new PlatformRegistry();
        // Takes the application context, so a passed-in activity is not kept.
        platform.applicationContext = context.getApplicationContext();
        current = platform;
    }
}
