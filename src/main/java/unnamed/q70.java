package unnamed;

/** Stand-in: LocalColorScheme ({@code a}) and the colour of a token role ({@code c}). */
public abstract class q70 {
    public static final CompositionKey a = new CompositionKey("LocalColorScheme", o70::new);

    public static long c(o70 scheme, int role) {
        return scheme.roles[role];
    }
}
