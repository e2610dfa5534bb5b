package unnamed;

/** Stand-in for Compose's Orientation. */
public enum Mode {
    Vertical,
    Horizontal
}
