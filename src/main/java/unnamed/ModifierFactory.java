package unnamed;

/** Stand-in: materialize under its long name; modifiers are plain values, so the modifier itself. */
public abstract class ModifierFactory {
    public static Context2 materialize(Composer composer, Context2 modifier) {
        return modifier;
    }
}
