package unnamed;

/** A lock object. */
public final class j53 {
    public final byte kind;

    public j53(byte kind) {
        this.kind = kind;
    }
}
