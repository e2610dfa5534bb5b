/*
 * raise never returns: it always throws IllegalStateException with the message Unreachable.
 */
package unnamed;

public final class Unreachable {
    private Unreachable() {
    }

    public static void raise() {
        throw new IllegalStateException("Unreachable");
    }
}
