/*
 * Holds the colour-scheme local and resolves a colour token against a scheme.
 */
package unnamed;

/** Stand-in for Compose's LocalColorScheme and fromToken. */
public final class ContentColors {
    /** The current colour scheme; the light scheme when none is provided. */
    public static final CompositionLocal localTheme = new CompositionLocal("LocalColorScheme",
            () -> new Theme(ColorKt.fromArgb(0xFF6750A4), ColorKt.fromArgb(0xFFFFFFFF),
                    ColorKt.fromArgb(0xFF1D1B20), ColorKt.fromArgb(0xFF49454F)));

    private ContentColors() {
    }

    public static long fromToken(Theme theme, ColorToken token) {
        // The scheme looks up the token and returns its colour as a packed long.
        return theme.color(token);
    }
}
