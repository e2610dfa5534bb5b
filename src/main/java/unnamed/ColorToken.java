package unnamed;

/** The colour roles of a Theme. */
public enum ColorToken {
    PRIMARY,
    ON_PRIMARY,
    ON_SURFACE,
    ON_SURFACE_VARIANT
}
