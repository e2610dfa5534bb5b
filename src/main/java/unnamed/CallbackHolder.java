/*
 * Holds a kind tag fixed at construction and two untyped slots, listener and callback, which start
 * null and are filled later.
 */
package unnamed;

/** Kind 3: the prompt's authentication-callback provider: its listener and the platform callback made once from it. */
public final class CallbackHolder {
    public final byte kind;
    public Object listener;
    public Object callback;

    public CallbackHolder(byte kind) {
        this.kind = kind;
    }
}
