/*
 * Immutable sign-in settings: an optional server client id and whether an id token is requested.
 * DEFAULT names no server client id and asks for no id token.
 */
package unnamed;

/** Sign-in options of a client: server client id and whether an id token is asked for. */
public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions(null, false);

    public final String serverClientId;
    public final boolean idTokenRequested;

    public SignInOptions(String serverClientId, boolean idTokenRequested) {
        this.serverClientId = serverClientId;
        this.idTokenRequested = idTokenRequested;
    }
}
