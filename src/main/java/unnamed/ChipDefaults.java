package unnamed;

public abstract class ChipDefaults {

   public static final ColorRole surfaceContainerColor = ColorRole.SurfaceContainer;
   public static final ColorRole onSecondaryContainerColor = ColorRole.OnSecondaryContainer;
   public static final ColorRole secondaryContainerColor = ColorRole.SecondaryContainer;
   public static final ShapeKey shape = ShapeKey.CornerFull;
   public static final ColorRole secondaryColor = ColorRole.Secondary;
   public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
   public static final float height = 80.0f;
   public static final TypeStyle labelStyle = TypeStyle.LabelMedium;
   /**
    * Must stay declared after onSurfaceVariantColor; a forward reference by simple name here does
    * not compile.
    */
   public static final ColorRole iconColor = onSurfaceVariantColor;
}
