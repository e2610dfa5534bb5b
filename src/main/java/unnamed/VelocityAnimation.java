/*
 * Each method is given the same start value, target and start velocity, so an implementation needs
 * no per-animation state.
 */
package unnamed;

/** An animation over vectors: values, velocities and duration for a start, end and start velocity. */
public interface VelocityAnimation {
    long maxDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    /**
     * Positions and velocities are looked up by play time in nanoseconds.
     */
    AnimationVector valueAt(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector interpolateVelocity(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    /**
     * Gives the final velocity without a play time.
     */
    AnimationVector endVelocityAt(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);
}
