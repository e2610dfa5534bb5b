package unnamed;

/** Stand-in: currentCompositeKeyHash. */
public abstract class MathUtil {
    public static int currentKeyHash(Composer composer) {
        return Long.hashCode(((w51) composer).T);
    }
}
