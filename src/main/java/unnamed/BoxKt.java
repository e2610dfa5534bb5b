package unnamed;

/** Stand-in: Box without content, and the box measure policy. */
public abstract class BoxKt {
    /** Box(modifier). */
    public static void a(Modifier modifier, ComposerImpl composer, int changed) {
        UiNode node = ComposeNodes.node(composer, "Layout");
        ComposeNodes.r(LayoutNodeSetters.r0, composer, c(null, false));
        ComposeNodes.r(LayoutNodeSetters.p0, composer, modifier);
        composer.end(true);
    }

    /** The box policy for an alignment (propagateMinConstraints ignored). */
    public static BoxMeasurePolicy c(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(null, alignment);
    }
}
