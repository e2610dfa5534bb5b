package unnamed;

/** Stand-in: Modifier under the long name the merged composables use (a Modifier). */
public interface ChainableModifier extends Modifier {
    /** then under its long name; the chains made of ChainableModifier elements are ChainableModifier too. */
    default ChainableModifier then(ChainableModifier other) {
        return (ChainableModifier) Modifier.super.then(other);
    }
}
