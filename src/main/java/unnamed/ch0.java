package unnamed;

/** Stand-in: Modifier.clip(shape). */
public abstract class ch0 {
    public static j12 j(j12 modifier, sa1 shape) {
        return modifier.d(new ModifierElement("clip", shape));
    }
}
