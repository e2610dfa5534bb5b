/*
 * Two layout orientations, vertical and horizontal, as enum constants.
 */
package unnamed;

/** Stand-in for Compose's Orientation. */
public enum Orientation {
    Vertical,
    Horizontal
}
