// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.maps;

import android.os.Handler;
import android.os.Looper;

public final class MapLibreMap {
    private Style style;

    MapLibreMap() {
    }

    // Loads the style (the builder's, empty when it names none) on the main thread, then calls back.
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        // The builder is ignored: every load yields a new empty style.
        new Handler(Looper.getMainLooper()).post(() -> {
            style = new Style();
            callback.onStyleLoaded(style);
        });
    }

    // The loaded style, or null before it is loaded.
    public Style getStyle() {
        return style;
    }
}
