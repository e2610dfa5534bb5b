package unnamed;

/** Stand-in: the easing curves; {@code c} is LinearEasing. */
public abstract class EasingKt {
    public static final Easing linearEasing = fraction -> fraction;
}
