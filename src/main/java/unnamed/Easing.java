/*
 * Implementations choose the curve; linearEasing returns its input unchanged.
 */
package unnamed;

/** Stand-in for Compose's Easing: maps an animation fraction to a progress fraction. */
public interface Easing {
    float transform(float fraction);
}
