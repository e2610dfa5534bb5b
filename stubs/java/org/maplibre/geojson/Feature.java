// Stand-in for MapLibre's GeoJSON types (org.maplibre.geojson): only the members the app calls.
package org.maplibre.geojson;

import java.util.HashMap;
import java.util.Map;

public final class Feature {
    private final Geometry geometry;
    /**
     * This stub holds only string values, where the library's Feature keeps a Gson JsonObject.
     */
    private final Map<String, String> properties = new HashMap<>();

    private Feature(Geometry geometry) {
        this.geometry = geometry;
    }

    public static Feature fromGeometry(Geometry geometry) {
        return new Feature(geometry);
    }

    public Geometry geometry() {
        return geometry;
    }

    public void addStringProperty(String key, String value) {
        properties.put(key, value);
    }

    public boolean hasProperty(String key) {
        return properties.containsKey(key);
    }

    public String getStringProperty(String key) {
        return properties.get(key);
    }
}
