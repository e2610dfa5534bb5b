package unnamed;

/** Stand-in: LocalTypography. */
public abstract class TypographyKt {
    public static final CompositionKey localTypography = new CompositionKey("LocalTypography", Typography::new);
}
