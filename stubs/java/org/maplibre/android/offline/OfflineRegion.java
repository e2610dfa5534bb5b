// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.offline;

public class OfflineRegion {
    private final long id;
    private OfflineRegionStatus status;

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

    public interface OfflineRegionStatusCallback {
        void onStatus(OfflineRegionStatus status);

        void onError(String error);
    }

    public interface OfflineRegionInvalidateCallback {
        void onInvalidate();

        void onError(String error);
    }

    public OfflineRegion(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    // The last status reported for this region, or null before any.
    public synchronized OfflineRegionStatus getLastStatus() {
        return status;
    }

    synchronized void setLastStatus(OfflineRegionStatus status) {
        this.status = status;
    }
}
