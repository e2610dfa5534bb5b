/*
 * Pairs an outer and an inner modifier. toString joins their own strings with a dot, so nested
 * pairs print left to right, e.g. a.b.c.
 */
package unnamed;

/** Stand-in: two modifiers chained by then. */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public String toString() {
        return outer + "." + inner;
    }
}
