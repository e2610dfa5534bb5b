package unnamed;

/**
 * Stand-in for Material3's FilledIconButton tokens: the colour roles of the container ({@code a}),
 * content ({@code f}), disabled container ({@code b}, alpha {@code c}) and disabled content
 * ({@code d}, alpha {@code e}).
 */
public abstract class FilledIconButtonTokens {
    public static final int a = ColorScheme.PRIMARY;
    public static final int b = ColorScheme.ON_SURFACE;
    public static final float c = 0.12F;
    public static final int d = ColorScheme.ON_SURFACE;
    public static final float e = 0.38F;
    public static final int f = ColorScheme.ON_PRIMARY;
}
