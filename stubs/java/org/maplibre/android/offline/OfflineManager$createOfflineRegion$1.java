// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.offline;

// The bodies that hand one operation's outcome to its callback on the caller's thread.
public final class OfflineManager$createOfflineRegion$1 {
    private OfflineManager$createOfflineRegion$1() {
    }

    public static void a(OfflineManager manager, OfflineManager.CreateOfflineRegionCallback callback, String error) {
        callback.onError(error);
    }

    public static void b(OfflineManager manager, OfflineManager.CreateOfflineRegionCallback callback, OfflineRegion region) {
        manager.add(region);
        callback.onCreate(region);
    }
}
