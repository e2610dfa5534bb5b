package unnamed;

/** Stand-in: LocalTypography. */
public abstract class gl3 {
    public static final CompositionKey a = new CompositionKey("LocalTypography", el3::new);
}
