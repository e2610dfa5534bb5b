/*
 * Defaults for a measuring scope: dp-to-pixel rounding based on getDensity, and layout overloads
 * that wrap their arguments in a MeasureResult.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's MeasureScope: density conversions and layout(). */
public interface MeasureScope {
    float getDensity();

    /** roundToPx. */
    default int roundToPx(float dp) {
        float px = dp * getDensity();
        // An infinite product maps to Constraints.INFINITY; otherwise Math.round rounds half up.
        // So 1.25 dp at density 2 gives 3 px, and 3.3 dp at 1.5 gives 5 px.
        return Float.isInfinite(px) ? Constraints.INFINITY : Math.round(px);
    }

    /** layout(width, height, alignmentLines) { placement }. */
    default MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        // Passes no layer block, so placeChildren runs only placement.
        return new MeasureResult(width, height, alignmentLines, null, placement);
    }

    /** layout(width, height, alignmentLines, layerBlock) { placement }. */
    default MeasureResult layout(int width, int height, Map alignmentLines, Function1 layerBlock, Function1 placement) {
        return new MeasureResult(width, height, alignmentLines, layerBlock, placement);
    }
}
