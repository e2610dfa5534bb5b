/*
 * Emits an empty box: a Layout node that carries the box measure policy and the given modifier,
 * closed with end(true). boxMeasurePolicy builds a new policy on every call, with no arrangement.
 */
package unnamed;

/** Stand-in: Box without content, and the box measure policy. */
public abstract class BoxKt {
    /** Box(modifier). */
    public static void Box(Modifier modifier, ComposerImpl composer, int changed) {
        UiNode node = ComposeNodes.node(composer, "Layout");
        // No alignment is passed, so the box's policy has a null alignment.
        ComposeNodes.set(LayoutNodeSetters.setMeasurePolicy, composer, boxMeasurePolicy(null, false));
        ComposeNodes.set(LayoutNodeSetters.setModifier, composer, modifier);
        composer.end(true);
    }

    /** The box policy for an alignment (propagateMinConstraints ignored). */
    public static BoxMeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(null, alignment);
    }
}
