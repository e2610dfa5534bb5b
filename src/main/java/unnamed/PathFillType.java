/*
 * Holds fill type constants as ints; nonZero is 0.
 */
package unnamed;

/** Stand-in: the path fill types. */
public abstract class PathFillType {
    public static final int nonZero = 0;
}
