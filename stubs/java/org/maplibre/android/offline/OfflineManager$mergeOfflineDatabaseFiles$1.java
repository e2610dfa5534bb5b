// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.offline;

// The bodies that hand one operation's outcome to its callback on the caller's thread.
public final class OfflineManager$mergeOfflineDatabaseFiles$1 {
    private OfflineManager$mergeOfflineDatabaseFiles$1() {
    }

    // The merged regions join the ones the manager already holds.
    public static void a(OfflineManager manager, OfflineManager.MergeOfflineRegionsCallback callback, OfflineRegion[] regions) {
        for (OfflineRegion region : regions) {
            manager.add(region);
        }
        callback.onMerge(regions);
    }

    public static void b(OfflineManager manager, OfflineManager.MergeOfflineRegionsCallback callback, String error) {
        callback.onError(error);
    }
}
