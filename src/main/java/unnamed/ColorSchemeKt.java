/*
 * Declares the composition local that supplies a ColorScheme, defaulting to a new one, and reads a
 * role's packed colour by index.
 */
package unnamed;

/** Stand-in: LocalColorScheme and the colour of a token role. */
public abstract class ColorSchemeKt {
    public static final CompositionLocal localColorScheme = new CompositionLocal("LocalColorScheme", ColorScheme::new);

    public static long fromToken(ColorScheme scheme, int role) {
        // Any role outside 0..2 throws ArrayIndexOutOfBoundsException.
        return scheme.roles[role];
    }
}
