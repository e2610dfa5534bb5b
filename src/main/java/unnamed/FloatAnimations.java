/*
 * Looks up the FloatAnimationSpec for one vector component by its index.
 */
package unnamed;

/** The one-dimensional animation of each vector component. */
public interface FloatAnimations {
    FloatAnimationSpec get(int index);
}
