package unnamed;

/** Stand-in: Modifier.clip(shape). */
public abstract class ClipKt {
    public static Modifier j(Modifier modifier, Shape shape) {
        return modifier.d(new ModifierElement("clip", shape));
    }
}
