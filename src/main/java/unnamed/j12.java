package unnamed;

/** Stand-in for Compose's Modifier: a plain value; {@code d} is then. */
public interface j12 {
    default j12 d(j12 other) {
        if (other == null || other == g12.a) return this;
        if (this == g12.a) return other;
        return new CombinedModifier(this, other);
    }
}
