/*
 * linearEasing returns the fraction unchanged, so 0.3 stays 0.3.
 */
package unnamed;

/** Stand-in: the easing curves. */
public abstract class EasingKt {
    public static final Easing linearEasing = fraction -> fraction;
}
