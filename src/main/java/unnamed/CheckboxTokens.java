/*
 * Constant table that maps checkbox roles to ColorToken values; disabledContainer and
 * disabledUnselectedOutline both map to ON_SURFACE. The class holds only constants and cannot be
 * instantiated.
 */
package unnamed;

/** Stand-in for Compose's the checkbox tokens. The checkbox colour tokens. */
public final class CheckboxTokens {
    public static final ColorToken selectedIcon = ColorToken.ON_PRIMARY;
    public static final ColorToken selectedContainer = ColorToken.PRIMARY;
    public static final ColorToken disabledContainer = ColorToken.ON_SURFACE;
    public static final ColorToken unselectedOutline = ColorToken.ON_SURFACE_VARIANT;
    public static final ColorToken disabledUnselectedOutline = ColorToken.ON_SURFACE;

    private CheckboxTokens() {
    }
}
