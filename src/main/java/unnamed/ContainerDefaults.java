/*
 * Constant defaults for a container: one color token and four padding values, three of them 6.0
 * and one 8.0.
 */
package unnamed;

public abstract class ContainerDefaults {
	public static final ColorSchemeKeyTokens primaryContainerColor = ColorSchemeKeyTokens.PrimaryContainer;
	public static final float smallPadding = 6.0f;
	public static final float mediumPadding = 6.0f;
	public static final float largePadding = 8.0f;
	public static final float extraPadding = 6.0f;
}
