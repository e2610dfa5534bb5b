package unnamed;

/** A fatal error reported to a PeerStateListener. */
public class zq0 extends Exception {
    public zq0(String message, Throwable cause) {
        super(message, cause);
    }
}
