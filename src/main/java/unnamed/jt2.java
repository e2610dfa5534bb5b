package unnamed;

/** Stand-in: the row measure policy. */
public abstract class jt2 {
    public static kt2 a(Object horizontalArrangement, Object verticalAlignment, w51 composer, int changed) {
        return new kt2(horizontalArrangement, verticalAlignment);
    }
}
