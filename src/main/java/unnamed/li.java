package unnamed;

/** Stand-in: Offset.round (to an IntOffset), Modifier.align and Color(argb). */
public abstract class li {
    /** Modifier.align(alignment) inside a Box. */
    public static j12 p(j12 modifier, pn alignment) {
        return modifier.d(new ModifierElement("align", alignment));
    }

    /** Color(argb): the packed colour. */
    public static long d(long argb) {
        return argb << 32;
    }

    public static long T(long offset) {
        return ph1.pack(Math.round(h82.x(offset)), Math.round(h82.y(offset)));
    }
}
