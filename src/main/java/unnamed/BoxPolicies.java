package unnamed;

/** Stand-in: the box measure policy under its long name (cp.c). */
public abstract class BoxPolicies {
    public static LayoutPolicy policyFor(BoxAlignment alignment, boolean propagateMinConstraints) {
        return cp.c(alignment, propagateMinConstraints);
    }
}
