package unnamed;

/** Stand-in: LocalColorScheme and the colour of a token role. */
public abstract class ColorSchemeKt {
    public static final CompositionKey localColorScheme = new CompositionKey("LocalColorScheme", ColorScheme::new);

    public static long fromToken(ColorScheme scheme, int role) {
        return scheme.roles[role];
    }
}
