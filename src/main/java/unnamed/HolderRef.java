/*
 * A mutable single-value box; kind is fixed, and value starts null.
 */
package unnamed;

/** A holder of one value, of the role its kind gives. */
public final class HolderRef {
    public final byte kind;
    public Object value;

    public HolderRef(byte kind) {
        this.kind = kind;
    }
}
