package unnamed;

/** Stand-in: Modifier.size(width, height) under its long name. */
public abstract class SizeKt {
    public static ChainableModifier size(ChainableModifier modifier, float width, float height) {
        return (ChainableModifier) modifier.then(new ModifierElement("size", width, height));
    }
}
