package unnamed;

/** Stand-in: Modifier.size(width, height) under its long name. */
public abstract class SizeKt {
    public static Context2 size(Context2 modifier, float width, float height) {
        return (Context2) modifier.d(new ModifierElement("size", width, height));
    }
}
