package unnamed;

/** Stand-in for Compose's WindowInsets: the inset of each side in pixels. */
public interface Layoutable {
    /** getTop. */
    int minWidth(Measurer measurer);

    /** getLeft. */
    int minHeight(Measurer measurer, LayoutDirection direction);

    /** getBottom. */
    int maxWidth(Measurer measurer);

    /** getRight. */
    int maxHeight(Measurer measurer, LayoutDirection direction);
}
