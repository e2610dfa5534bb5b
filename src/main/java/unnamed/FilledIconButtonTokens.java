/*
 * Constants mapping a filled icon button's parts to colour-scheme roles: enabled container and
 * content use the primary roles, while disabled container and content both use the on-surface
 * role, each with its own opacity.
 */
package unnamed;

/**
 * Stand-in for Material3's FilledIconButton tokens: the colour roles of the container,
 * content, disabled container (with its alpha) and disabled content
 * (with its alpha).
 */
public abstract class FilledIconButtonTokens {
    public static final int containerColor = ColorScheme.PRIMARY;
    public static final int disabledContainerColor = ColorScheme.ON_SURFACE;
    /**
     * The disabled container takes 12% opacity and the disabled content 38%.
     */
    public static final float disabledContainerOpacity = 0.12F;
    public static final int disabledColor = ColorScheme.ON_SURFACE;
    public static final float disabledOpacity = 0.38F;
    public static final int color = ColorScheme.ON_PRIMARY;
}
