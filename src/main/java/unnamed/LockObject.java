/*
 * Carries one byte, kind, which is fixed when the object is built.
 */
package unnamed;

/** A lock object. */
public final class LockObject {
    public final byte kind;

    public LockObject(byte kind) {
        this.kind = kind;
    }
}
