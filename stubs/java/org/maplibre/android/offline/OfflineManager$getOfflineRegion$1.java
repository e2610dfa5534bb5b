// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.offline;

// The bodies that hand one operation's outcome to its callback on the caller's thread.
public final class OfflineManager$getOfflineRegion$1 {
    private OfflineManager$getOfflineRegion$1() {
    }

    // A missing region is reported as not found, not as an error.
    public static void a(OfflineManager manager, OfflineManager.GetOfflineRegionCallback callback, OfflineRegion region) {
        if (region != null) {
            callback.onRegion(region);
        } else {
            callback.onRegionNotFound();
        }
    }

    public static void c(OfflineManager manager, OfflineManager.GetOfflineRegionCallback callback, String error) {
        callback.onError(error);
    }
}
