/*
 * Maps play time to eased progress: the fraction of duration elapsed, clamped to 0..1, is passed
 * through easing.
 */
package unnamed;

/** Stand-in for Compose's TweenSpec: a duration in milliseconds and an easing. */
public final class TweenSpec {
    public final int durationMillis;
    public final Easing easing;

    public TweenSpec(int durationMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }

    /** The eased progress at {@code playTimeMillis}, clamped to the duration. */
    public float valueAt(long playTimeMillis) {
        // A zero duration counts as finished, avoiding a division by zero. With 300 ms, 150 gives
        // 0.5, and both -10 and 400 clamp to 0 and 1.
        float fraction = durationMillis == 0 ? 1f : Math.max(0f, Math.min(1f, playTimeMillis / (float) durationMillis));
        return easing.transform(fraction);
    }
}
