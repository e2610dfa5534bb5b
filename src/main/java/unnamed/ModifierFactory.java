package unnamed;

/** Stand-in: materialize under its long name; modifiers are plain values, so the modifier itself. */
public abstract class ModifierFactory {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
