package unnamed;

/** Stand-in: the path fill types; {@code a} is NonZero. */
public abstract class PathFillType {
    public static final int nonZero = 0;
}
