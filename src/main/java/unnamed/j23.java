package unnamed;

/** Stand-in for Compose's size modifiers (SizeKt). */
public abstract class j23 {
    public static final yv0 a = new yv0("fillMaxWidth");
    public static final yv0 b = new yv0("fillMaxSize");

    /** height. */
    public static j12 c(j12 modifier, float height) {
        return modifier.d(new ModifierElement("height", height));
    }

    /** size, the same both ways. */
    public static j12 f(j12 modifier, float size) {
        return modifier.d(new ModifierElement("size", size, size));
    }

    /** size(width, height). */
    public static j12 g(j12 modifier, float width, float height) {
        return modifier.d(new ModifierElement("size", width, height));
    }
}
