/*
 * Gives the two scale factors used to turn dp and sp into pixels.
 */
package unnamed;

/** Stand-in for Compose's Density: pixels per dp and the font scale. */
public interface Density {
    float getDensity();

    float getFontScale();
}
