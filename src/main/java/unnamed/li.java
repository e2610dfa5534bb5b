package unnamed;

/** Stand-in: Offset.round (to an IntOffset). */
public abstract class li {
    public static long T(long offset) {
        return ph1.pack(Math.round(h82.x(offset)), Math.round(h82.y(offset)));
    }
}
