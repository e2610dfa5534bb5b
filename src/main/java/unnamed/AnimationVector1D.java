/*
 * Holds one mutable float component for one-dimensional animations.
 */
package unnamed;

public final class AnimationVector1D {
    public float value;

    public AnimationVector1D(float value) {
        this.value = value;
    }
}
