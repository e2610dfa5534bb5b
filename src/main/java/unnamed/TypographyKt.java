package unnamed;

/** Stand-in: LocalTypography. */
public abstract class TypographyKt {
    public static final CompositionKey a = new CompositionKey("LocalTypography", Typography::new);
}
