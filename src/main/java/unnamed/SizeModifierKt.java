package unnamed;

/** Stand-in for Compose's size modifiers (SizeKt). */
public abstract class SizeModifierKt {
    public static final FillElement a = new FillElement("fillMaxWidth");
    public static final FillElement b = new FillElement("fillMaxSize");

    /** height. */
    public static Modifier c(Modifier modifier, float height) {
        return modifier.d(new ModifierElement("height", height));
    }

    /** size, the same both ways. */
    public static Modifier f(Modifier modifier, float size) {
        return modifier.d(new ModifierElement("size", size, size));
    }

    /** size(width, height). */
    public static Modifier g(Modifier modifier, float width, float height) {
        return modifier.d(new ModifierElement("size", width, height));
    }
}
