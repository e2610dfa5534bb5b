package unnamed;

/** Stand-in: Box without content, and the box measure policy. */
public abstract class cp {
    /** Box(modifier). */
    public static void a(j12 modifier, w51 composer, int changed) {
        UiNode node = l02.node(composer, "Layout");
        l02.r(y61.r0, composer, c(null, false));
        l02.r(y61.p0, composer, modifier);
        composer.p(true);
    }

    /** The box policy for an alignment (propagateMinConstraints ignored). */
    public static sy1 c(Object alignment, boolean propagateMinConstraints) {
        return new sy1(null, alignment);
    }
}
