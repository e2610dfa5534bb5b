package unnamed;

/** kotlinx-serialization's JSON decoding failure; U is its message. */
public final class lk1 extends IllegalArgumentException {
    public final String U;

    public lk1(String message) {
        super(message);
        this.U = message;
    }
}
