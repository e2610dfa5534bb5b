/*
 * Lists four colour roles as enum constants; no colour values are attached here.
 */
package unnamed;

/** Stand-in for Compose's ColorSchemeKeyTokens. The colour roles of a Theme. */
public enum ColorToken {
    PRIMARY,
    ON_PRIMARY,
    ON_SURFACE,
    ON_SURFACE_VARIANT
}
