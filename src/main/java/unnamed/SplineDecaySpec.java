/*
 * Turns a start velocity into a fling's distance and duration with a logarithmic model, scaled by
 * the density given at construction.
 */
package unnamed;

/** The platform's fling decay: distance and duration from a start velocity at a screen density. */
public final class SplineDecaySpec implements DecaySpec {
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static final float SCROLL_FRICTION = 0.015f;
    private final float physicalCoefficient;

    public SplineDecaySpec(float density) {
        // Gravity (m/s^2) times inches per meter times pixels per inch times 0.84 friction.
        physicalCoefficient = 9.80665f * 39.37f * density * 160.0f * 0.84f;
    }

    public FlingInfo flingInfo(float velocity) {
        // DECELERATION_RATE is about 2.358, so duration is 1000 times e^(l/1.358) ms and distance
        // grows as e^(1.736 l). The velocity's sign is dropped, and a velocity of 0 gives l of
        // minus infinity, so both come out 0.
        double l = Math.log(SplineCurve.INFLEXION * Math.abs(velocity) / (SCROLL_FRICTION * physicalCoefficient));
        double decelMinusOne = DECELERATION_RATE - 1.0;
        long duration = (long) (1000.0 * Math.exp(l / decelMinusOne));
        float distance = (float) (SCROLL_FRICTION * physicalCoefficient * Math.exp(DECELERATION_RATE / decelMinusOne * l));
        return new FlingInfo(velocity, distance, duration);
    }
}
