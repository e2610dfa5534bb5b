/*
 * Holds play-services client constants in a class that cannot be instantiated.
 */
package unnamed;

/** Play-services client constants. */
public final class Constants {
    /** The client library's version marker. */
    public static final int marker = 0;

    private Constants() {
    }
}
