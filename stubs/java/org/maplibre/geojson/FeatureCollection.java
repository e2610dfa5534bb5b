// Stand-in for MapLibre's GeoJSON types (org.maplibre.geojson): only the members the app calls.
package org.maplibre.geojson;

import java.util.List;

public final class FeatureCollection {
    private final List<Feature> features;

    private FeatureCollection(List<Feature> features) {
        this.features = features;
    }

    public static FeatureCollection fromFeatures(List<Feature> features) {
        // This copies the list and throws on a null entry; MapLibre's FeatureCollection keeps the
        // list it is given.
        return new FeatureCollection(List.copyOf(features));
    }

    public List<Feature> features() {
        return features;
    }
}
