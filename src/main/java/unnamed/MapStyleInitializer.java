/*
 * When the map style loads, adds empty GeoJSON sources for photos and people, circle layers for
 * both plus a label layer for people, then stores the style in shared state.
 */
package unnamed;

import android.graphics.Color;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;

public final class MapStyleInitializer implements Style.OnStyleLoaded {

  public MutableState styleReady;

  @Override
  public final void onStyleLoaded(Style style) {
    MutableState state = this.styleReady;
    style.addSource(new GeoJsonSource("people"));
    style.addSource(new GeoJsonSource("photos"));
    // Layers stack in the order they are added, so photo circles sit beneath people circles and
    // the labels draw above both.
    style.addLayer(new CircleLayer("photos-layer", "photos")
    .withProperties(
      PropertyFactory.circleRadius(Float.valueOf(7.0F)),
      PropertyFactory.circleColor(Color.parseColor("#D97706")),
      PropertyFactory.circleStrokeColor(-1),
      PropertyFactory.circleStrokeWidth(Float.valueOf(2.0F))
    ));
    style.addLayer(new CircleLayer("people-layer", "people")
      .withProperties(
        PropertyFactory.circleRadius(Float.valueOf(9.0F)),
        PropertyFactory.circleColor(Color.parseColor("#2563EB")),
        PropertyFactory.circleStrokeColor(-1),
        PropertyFactory.circleStrokeWidth(Float.valueOf(3.0F))
      ));
    style.addLayer(new SymbolLayer("people-labels", "people")
      .withProperties(
        PropertyFactory.textField(Expression.get("label")),
        PropertyFactory.textFont(new String[]{ "Noto Sans Regular" }),
        PropertyFactory.textSize(Float.valueOf(12.0F)),
        PropertyFactory.textOffset(new Float[]{ 0.0F, 1.6F }),
        PropertyFactory.textAnchor("top"),
        PropertyFactory.textHaloColor(-1),
        PropertyFactory.textHaloWidth(Float.valueOf(1.5F)),
        PropertyFactory.textAllowOverlap(true)
      ));
    // The style is published last, so anything reacting to the state finds the sources and layers
    // already in place.
    state.setValue(style);
  }
}
