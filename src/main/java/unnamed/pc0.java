package unnamed;

/** A handler whose role is chosen by its kind byte. */
public final class pc0 {
    public final byte kind;

    public pc0(byte kind) {
        this.kind = kind;
    }
}
