// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android;

import android.content.Context;

// The SDK's entry point: made once, before any map view.
public final class MapLibre {
    private static MapLibre instance;

    /**
     * The context is ignored here, while the SDK keeps the application context.
     */
    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) instance = new MapLibre();
        return instance;
    }

    public static synchronized boolean hasInstance() {
        return instance != null;
    }
}
