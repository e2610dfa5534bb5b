package unnamed;

/** Stand-in for Compose's Modifier: a plain value; {@code d} is then. */
public interface Modifier {
    default Modifier d(Modifier other) {
        if (other == null || other == ModifierCompanion.a) return this;
        if (this == ModifierCompanion.a) return other;
        return new CombinedModifier(this, other);
    }
}
