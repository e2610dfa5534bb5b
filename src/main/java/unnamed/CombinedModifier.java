package unnamed;

/** Stand-in: two modifiers chained by then. */
public final class CombinedModifier implements Context2 {
    public final j12 outer;
    public final j12 inner;

    public CombinedModifier(j12 outer, j12 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public String toString() {
        return outer + "." + inner;
    }
}
