package unnamed;

/** Stand-in: LocalColorScheme ({@code a}) and the colour of a token role ({@code c}). */
public abstract class ColorSchemeKt {
    public static final CompositionKey a = new CompositionKey("LocalColorScheme", ColorScheme::new);

    public static long c(ColorScheme scheme, int role) {
        return scheme.roles[role];
    }
}
