/*
 * Wraps an int of flag bits; the shared DEFAULT instance has value zero.
 */
package unnamed;

/** The flags a parameter update is sent with; DEFAULT sets none. */
public final class Flags {
    public static final Flags DEFAULT = new Flags(0);

    public final int value;

    public Flags(int value) {
        this.value = value;
    }
}
