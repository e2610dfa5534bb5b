package unnamed;

/** Stand-in for Compose's WindowInsets: the inset of each side in pixels. */
public interface WindowInsets {
    /** getTop. */
    int minWidth(Density measurer);

    /** getLeft. */
    int minHeight(Density measurer, LayoutDirection direction);

    /** getBottom. */
    int maxWidth(Density measurer);

    /** getRight. */
    int maxHeight(Density measurer, LayoutDirection direction);
}
