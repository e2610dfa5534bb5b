package unnamed;

/**
 * Stand-in for Material3's FilledIconButton tokens: the colour roles of the container ({@code a}),
 * content ({@code f}), disabled container ({@code b}, alpha {@code c}) and disabled content
 * ({@code d}, alpha {@code e}).
 */
public abstract class FilledIconButtonTokens {
    public static final int containerColor = ColorScheme.PRIMARY;
    public static final int disabledContainerColor = ColorScheme.ON_SURFACE;
    public static final float disabledContainerOpacity = 0.12F;
    public static final int disabledColor = ColorScheme.ON_SURFACE;
    public static final float disabledOpacity = 0.38F;
    public static final int color = ColorScheme.ON_PRIMARY;
}
