package unnamed;

/** Stand-in: the box measure policy under its long name (BoxKt.boxMeasurePolicy). */
public abstract class BoxPolicies {
    public static LayoutPolicy policyFor(BoxAlignment alignment, boolean propagateMinConstraints) {
        return BoxKt.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
