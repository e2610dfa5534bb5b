/*
 * Reports padding per side; only left and right take a layout direction, since they depend on it.
 */
package unnamed;

/** Stand-in for Compose's PaddingValues: bottom, left, right and top in dp. */
public interface PaddingValues {
    float calculateBottomPadding();

    float calculateLeftPadding(LayoutDirection layoutDirection);

    float calculateRightPadding(LayoutDirection layoutDirection);

    float calculateTopPadding();
}
