package unnamed;

/** Stand-in: materialize under its long name; modifiers are plain values, so the modifier itself. */
public abstract class ModifierFactory {
    public static ChainableModifier materialize(Composer composer, ChainableModifier modifier) {
        return modifier;
    }
}
