/*
 * Builds, once at class load, a table of fling distance at 101 evenly spaced time fractions, and
 * answers lookups by linear interpolation between neighbouring samples. The slope between two
 * samples is the velocity coefficient, so velocity stays constant within each hundredth of the
 * fling.
 */
package unnamed;

/** The fling spline: distance and velocity coefficients at a fraction of a fling's duration. */
public final class SplineCurve {
    public static final float INFLEXION = 0.35f;
    private static final float START_TENSION = 0.5f;
    private static final float END_TENSION = 1.0f;
    private static final float P1 = START_TENSION * INFLEXION;
    private static final float P2 = 1.0f - END_TENSION * (1.0f - INFLEXION);
    private static final int SAMPLES = 100;
    private static final float[] POSITIONS = new float[SAMPLES + 1];

    static {
        // xMin is not reset per sample, so each bisection starts its lower bound where the
        // previous sample's search left it, while xMax goes back to 1.
        float xMin = 0.0f;
        for (int i = 0; i < SAMPLES; i++) {
            float alpha = (float) i / SAMPLES;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x;
                // Bisection stops once the curve's value is within 1e-5 of the sample's time
                // fraction alpha, leaving x and coef at that parameter.
                if (Math.abs(tx - alpha) < 1.0E-5) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            // Evaluates the distance cubic at the parameter found; sample 0 has alpha 0, so x and
            // the distance come out near 0.
            POSITIONS[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x;
        }
        // The last sample is pinned to exactly 1, so a fling ends at its full distance.
        POSITIONS[SAMPLES] = 1.0f;
    }

    /** Distance and velocity coefficients of a fling at a point in it. */
    public static final class Position {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        Position(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }
    }

    private SplineCurve() {
    }

    /** time is the fraction of the duration; at or past 1 the fling has covered its distance. */
    public static Position flingPosition(float time) {
        // With time 0.257, index is 25, tInf 0.25 and tSup 0.26, so velocity is (POSITIONS[26] -
        // POSITIONS[25]) / 0.01 and distance is POSITIONS[25] plus 0.007 times that. A time of 1
        // or more skips the block; a time at or below -0.01 makes the index negative.
        int index = (int) (SAMPLES * time);
        float distanceCoefficient = 1.0f;
        float velocityCoefficient = 0.0f;
        if (index < SAMPLES) {
            float tInf = (float) index / SAMPLES;
            float tSup = (float) (index + 1) / SAMPLES;
            float dInf = POSITIONS[index];
            float dSup = POSITIONS[index + 1];
            velocityCoefficient = (dSup - dInf) / (tSup - tInf);
            distanceCoefficient = dInf + (time - tInf) * velocityCoefficient;
        }
        return new Position(distanceCoefficient, velocityCoefficient);
    }
}
