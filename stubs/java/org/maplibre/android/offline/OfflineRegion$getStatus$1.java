// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.offline;

// The bodies that hand one operation's outcome to its callback on the caller's thread.
public final class OfflineRegion$getStatus$1 {
    private OfflineRegion$getStatus$1() {
    }

    public static void a(OfflineRegion region, OfflineRegion.OfflineRegionStatusCallback callback, String error) {
        callback.onError(error);
    }

    public static void b(OfflineRegion region, OfflineRegion.OfflineRegionStatusCallback callback, OfflineRegionStatus status) {
        region.setLastStatus(status);
        callback.onStatus(status);
    }
}
