/*
 * Contract of a one-dimensional animation: from start value, target and start velocity, an
 * implementation reports total duration, value and velocity at a play time, and final velocity.
 */
package unnamed;

/** A one-dimensional animation: duration, value and velocity over time in nanoseconds. */
public interface FloatAnimationSpec {
    long durationNanos(float initialValue, float targetValue, float initialVelocity);

    float valueNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float velocityNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float endVelocity(float initialValue, float targetValue, float initialVelocity);
}
