package unnamed;

/** Stand-in: the column measure policy. */
public abstract class z70 {
    public static b80 a(Object verticalArrangement, Object horizontalAlignment, w51 composer, int changed) {
        return new b80(verticalArrangement, horizontalAlignment);
    }
}
