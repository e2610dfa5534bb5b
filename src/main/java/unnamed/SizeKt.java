package unnamed;

/** Stand-in: Modifier.size(width, height) under its long name. */
public abstract class SizeKt {
    public static Modifier size(Modifier modifier, float width, float height) {
        return (Modifier) modifier.then(new ModifierElement("size", width, height));
    }
}
