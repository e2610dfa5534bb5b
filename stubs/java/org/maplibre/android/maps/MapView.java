// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import org.maplibre.android.MapLibre;

// Shows nothing; its map becomes ready on the main thread after getMapAsync.
public class MapView extends FrameLayout {
    // The stand-in's own: the map, for printing its style.
    public final MapLibreMap map = new MapLibreMap();

    public MapView(Context context) {
        super(context);
        // Throws IllegalStateException, where the SDK throws its own configuration exception.
        if (!MapLibre.hasInstance()) throw new IllegalStateException("MapLibre.getInstance was not called");
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
