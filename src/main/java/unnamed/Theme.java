/*
 * Maps four ColorTokens to colour longs fixed in the constructor, and color looks them up.
 * cachedButtonColors is left for callers to fill and reuse.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Stand-in for Compose's ColorScheme: a colour per ColorToken, and the checkbox colours built
 * from it once.
 */
public final class Theme {
    private final EnumMap<ColorToken, Long> colors = new EnumMap<>(ColorToken.class);
    public CheckboxColors cachedButtonColors;

    public Theme(long primary, long onPrimary, long onSurface, long onSurfaceVariant) {
        colors.put(ColorToken.PRIMARY, primary);
        colors.put(ColorToken.ON_PRIMARY, onPrimary);
        colors.put(ColorToken.ON_SURFACE, onSurface);
        colors.put(ColorToken.ON_SURFACE_VARIANT, onSurfaceVariant);
    }

    public long color(ColorToken token) {
        // A token the constructor did not set yields null, and unboxing that null throws
        // NullPointerException.
        return colors.get(token);
    }
}
