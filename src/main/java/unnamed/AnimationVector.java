/*
 * Holds an animation's components in a private float array, read and written by index.
 */
package unnamed;

/** A fixed-size vector of floats that an animation runs on, one component per dimension. */
public final class AnimationVector {
    private final float[] values;

    public AnimationVector(float... values) {
        // The varargs array is cloned, so later writes to the caller's array do not reach this
        // vector.
        this.values = values.clone();
    }

    public int size() {
        return values.length;
    }

    public float component(int index) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return values[index];
    }

    public void setComponent(float value, int index) {
        values[index] = value;
    }

    /** A zero vector of the same size. */
    public AnimationVector newVector() {
        return new AnimationVector(new float[values.length]);
    }
}
