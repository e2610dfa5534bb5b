// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.offline;

// The bodies that hand one operation's outcome to its callback on the caller's thread.
public final class OfflineManager$listOfflineRegions$1 {
    private OfflineManager$listOfflineRegions$1() {
    }

    public static void a(OfflineManager manager, OfflineManager.ListOfflineRegionsCallback callback, OfflineRegion[] regions) {
        callback.onList(regions);
    }

    public static void b(OfflineManager manager, OfflineManager.ListOfflineRegionsCallback callback, String error) {
        callback.onError(error);
    }
}
