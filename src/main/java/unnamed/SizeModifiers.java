package unnamed;

/** Stand-in for Compose's Modifier.size. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static ChainableModifier size(ChainableModifier modifier, float size) {
        return (ChainableModifier) SizeModifierKt.size(modifier, size);
    }
}
