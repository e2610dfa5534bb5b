/*
 * Checks that MapStyleInitializer, once the style loads, adds the people and photos sources and
 * three layers, and only then publishes the style through styleReady. The overridden setValue logs
 * the layer count at the moment of publishing, which shows the layers exist before any reader of
 * styleReady sees the style. props flattens a layer into its source id followed by its property
 * values, for comparison as one string.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private final List<Object> log = new ArrayList<>();

    private String props(Style style, String layerId) {
        Layer layer = style.getLayer(layerId);
        StringBuilder out = new StringBuilder(layer.getSourceId());
        for (PropertyValue<?> p : layer.getProperties()) {
            // Array values such as expressions and offsets print as [a, b]; all other values use
            // their own toString.
            out.append(' ').append(p.value instanceof Object[] ? Arrays.toString((Object[]) p.value) : p.value);
        }
        return out.toString();
    }

    @Test
    public void styleGetsSourcesAndLayersThenIsPublished() {
        Style style = new Style();
        MapStyleInitializer initializer = new MapStyleInitializer();
        initializer.styleReady = new MutableState(null) {
            public void setValue(Object value) {
                log.add(((Style) value).getLayers().size() + " layers");
                super.setValue(value);
            }
        };
        initializer.onStyleLoaded(style);
        assertEquals(List.of("3 layers"), log);
        assertSame(style, initializer.styleReady.getValue());
        assertNotNull(style.getSource("people"));
        assertNotNull(style.getSource("photos"));
        // The order matters, since later layers draw over earlier ones: photo pins first, then
        // people points, then their labels on top.
        assertEquals(List.of(style.getLayer("photos-layer"), style.getLayer("people-layer"),
                style.getLayer("people-labels")), style.getLayers());
        String white = "rgba(255, 255, 255, 1.0)";
        assertEquals("photos 7.0 rgba(217, 119, 6, 1.0) " + white + " 2.0", props(style, "photos-layer"));
        assertEquals("people 9.0 rgba(37, 99, 235, 1.0) " + white + " 3.0", props(style, "people-layer"));
        // The labels layer reads each point's label property and offsets the text below the point.
        assertEquals("people [get, label] [Noto Sans Regular] 12.0 [0.0, 1.6] top " + white + " 1.5 true",
                props(style, "people-labels"));
    }

}
