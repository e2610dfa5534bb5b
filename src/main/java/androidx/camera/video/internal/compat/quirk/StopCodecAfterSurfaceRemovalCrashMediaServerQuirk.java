/*
 * Reports whether this build is the one affected device by comparing Build.BRAND and Build.MODEL
 * with fixed strings, both ignoring case.
 */
package androidx.camera.video.internal.compat.quirk;

import android.os.Build;

/** On the Moto C, stopping the codec after its input surface is removed crashes the media server. */
public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
    public static boolean load() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "moto c".equalsIgnoreCase(Build.MODEL);
    }
}
