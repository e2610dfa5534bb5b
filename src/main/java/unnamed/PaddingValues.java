package unnamed;

/** Stand-in for Compose's PaddingValues: bottom (a), left (b), right (c) and top (d) in dp. */
public interface PaddingValues {
    float calculateBottomPadding();

    float calculateLeftPadding(LayoutDirection layoutDirection);

    float calculateRightPadding(LayoutDirection layoutDirection);

    float calculateTopPadding();
}
