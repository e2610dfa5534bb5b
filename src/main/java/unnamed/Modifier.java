/*
 * Chains modifiers. then drops null and the empty ModifierCompanion on either side, so
 * empty.then(x) is x itself; otherwise it builds CombinedModifier(this, other) in that order.
 */
package unnamed;

/** Stand-in for Compose's Modifier: a plain value. */
public interface Modifier {
    default Modifier then(Modifier other) {
        if (other == null || other == ModifierCompanion.instance) return this;
        if (this == ModifierCompanion.instance) return other;
        return new CombinedModifier(this, other);
    }
}
