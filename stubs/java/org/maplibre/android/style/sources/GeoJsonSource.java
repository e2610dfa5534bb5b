// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.style.sources;

import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

public class GeoJsonSource extends Source {
    // The features last set.
    private List<Feature> features = List.of();

    public GeoJsonSource(String id) {
        super(id);
    }

    public void setGeoJson(FeatureCollection collection) {
        features = collection.features();
    }

    // Every feature set (no filter is applied).
    public List<Feature> querySourceFeatures(Expression filter) {
        // MapLibre answers only from tiles already loaded for the map, so its result changes with
        // the view.
        return features;
    }
}
