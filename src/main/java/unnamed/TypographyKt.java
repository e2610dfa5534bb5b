/*
 * A composition local whose default value is a new Typography.
 */
package unnamed;

/** Stand-in: LocalTypography. */
public abstract class TypographyKt {
    public static final CompositionLocal localTypography = new CompositionLocal("LocalTypography", Typography::new);
}
