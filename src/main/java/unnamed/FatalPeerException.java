/*
 * A checked exception carrying a message and a cause, plus static helpers that always throw
 * unchecked errors: IllegalStateException from three joined parts, or
 * NoWhenBranchMatchedException.
 */
package unnamed;

/** A fatal error reported to a PeerStateListener. */
public class FatalPeerException extends Exception {
    public FatalPeerException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Throws IllegalStateException with the three parts joined. */
    public static void fail(String prefix, Object subject, String suffix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    /** The error of a when without a matching branch. */
    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
