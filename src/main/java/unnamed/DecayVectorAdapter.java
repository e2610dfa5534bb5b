/*
 * Turns a decay into per-component float animations, and every index gets this same spec. Each
 * query recomputes the fling from the start velocity through the SplineDecaySpec, then reads the
 * spline curve at the elapsed fraction. The target value is ignored: velocity alone decides how
 * far the motion goes, and endVelocity is always zero.
 */
package unnamed;

/** Runs each vector component along the decay spec's fling from its start velocity. */
public final class DecayVectorAdapter implements FloatAnimations, FloatAnimationSpec {
    public DecaySpec decaySpec;

    @Override
    public FloatAnimationSpec get(int index) {
        return this;
    }

    private FlingInfo fling(float initialVelocity) {
        return ((SplineDecaySpec) decaySpec).flingInfo(initialVelocity);
    }

    private static float fraction(long playTimeNanos, FlingInfo info) {
        // Fling duration is in milliseconds. For example, 150,000,000 ns with a 300 ms fling gives
        // 150 / 300 = 0.5. A fling of zero length counts as already finished.
        return info.duration > 0L ? (playTimeNanos / 1000000L) / (float) info.duration : 1.0f;
    }

    @Override
    public long durationNanos(float initialValue, float targetValue, float initialVelocity) {
        return fling(initialVelocity).duration * 1000000L;
    }

    @Override
    public float valueNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        FlingInfo info = fling(initialVelocity);
        float coefficient = SplineCurve.flingPosition(fraction(playTimeNanos, info)).distanceCoefficient;
        return initialValue + Math.signum(info.initialVelocity) * coefficient * info.distance;
    }

    @Override
    public float velocityNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        FlingInfo info = fling(initialVelocity);
        if (info.duration <= 0L) {
            return 0.0f;
        }
        float coefficient = SplineCurve.flingPosition(fraction(playTimeNanos, info)).velocityCoefficient;
        // Scales by distance per millisecond, then by 1000, giving units per second in the
        // direction of the start velocity.
        return Math.signum(info.initialVelocity) * coefficient * info.distance / info.duration * 1000.0f;
    }

    @Override
    public float endVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0.0f;
    }
}
