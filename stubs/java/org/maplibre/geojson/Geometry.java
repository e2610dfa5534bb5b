// Stand-in for MapLibre's GeoJSON types (org.maplibre.geojson): only the members the app calls.
package org.maplibre.geojson;

public interface Geometry {
}
