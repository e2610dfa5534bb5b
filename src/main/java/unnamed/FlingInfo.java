/*
 * Immutable record of a fling: initial velocity, distance covered and duration, all fixed at
 * construction.
 */
package unnamed;

/** A fling's start velocity, total distance and duration in milliseconds. */
public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }
}
