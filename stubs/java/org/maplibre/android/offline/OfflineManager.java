// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.offline;

import java.util.LinkedHashMap;
import java.util.Map;

import android.content.Context;

public class OfflineManager {
    private static OfflineManager instance;

    // The regions known to the offline database, by id.
    final Map<Long, OfflineRegion> regions = new LinkedHashMap<>();

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }

    public interface GetOfflineRegionCallback {
        void onRegion(OfflineRegion offlineRegion);

        void onRegionNotFound();

        void onError(String error);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    public interface MergeOfflineRegionsCallback {
        void onMerge(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    private OfflineManager() {
    }

    /**
     * The context is ignored; the SDK's manager keeps it to reach its file source and database.
     */
    public static synchronized OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    public synchronized OfflineRegion[] getRegions() {
        return regions.values().toArray(new OfflineRegion[0]);
    }

    synchronized void add(OfflineRegion region) {
        regions.put(region.getId(), region);
    }
}
