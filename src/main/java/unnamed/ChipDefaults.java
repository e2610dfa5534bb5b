/*
 * Static chip defaults that other code reads directly: color-scheme, shape and typography tokens,
 * plus a height of 80.0f.
 */
package unnamed;

public abstract class ChipDefaults {

   public static final ColorSchemeKeyTokens surfaceContainerColor = ColorSchemeKeyTokens.SurfaceContainer;
   public static final ColorSchemeKeyTokens onSecondaryContainerColor = ColorSchemeKeyTokens.OnSecondaryContainer;
   public static final ColorSchemeKeyTokens secondaryContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
   public static final ShapeKeyTokens shape = ShapeKeyTokens.CornerFull;
   public static final ColorSchemeKeyTokens secondaryColor = ColorSchemeKeyTokens.Secondary;
   public static final ColorSchemeKeyTokens onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
   public static final float height = 80.0f;
   public static final TypographyKeyTokens labelStyle = TypographyKeyTokens.LabelMedium;
   /**
    * Reads onSurfaceVariantColor, so both constants name the same token; it stays below that field
    * because static fields initialize in textual order.
    */
   public static final ColorSchemeKeyTokens iconColor = onSurfaceVariantColor;
}
