package unnamed;

/** Stand-in: background, the rectangle shape and the insets padding. */
public abstract class aw3 {
    public static final sa1 h = new sa1() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    /** background(color, shape). */
    public static j12 s(j12 modifier, long color, sa1 shape) {
        return modifier.d(new ModifierElement("background", Long.toHexString(color), shape));
    }

    /** The system-bars insets padding. */
    public static j12 a0(j12 modifier) {
        return modifier.d(new ModifierElement("safeDrawingPadding"));
    }
}
