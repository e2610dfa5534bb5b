// Stand-in for the MapLibre Android SDK (org.maplibre.android), whose map renderer is native:
// only the members the app calls, keeping the style and offline regions in memory.
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;

public class Style {
    private final Map<String, Source> sources = new LinkedHashMap<>();
    // In drawing order: each added layer draws above the earlier ones.
    private final Map<String, Layer> layers = new LinkedHashMap<>();

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    // A style to load; one naming no URI or JSON is the empty style.
    public static class Builder {
    }

    public void addSource(Source source) {
        // Duplicates throw IllegalStateException here; the SDK throws CannotAddSourceException,
        // and CannotAddLayerException for layers.
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public void addLayer(Layer layer) {
        if (layers.containsKey(layer.getId())) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.put(layer.getId(), layer);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public List<Source> getSources() {
        return new ArrayList<>(sources.values());
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers.values());
    }
}
