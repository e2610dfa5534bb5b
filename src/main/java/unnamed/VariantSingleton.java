/*
 * Holds only a kind byte fixed at construction. Two instances with equal kinds are still distinct
 * objects.
 */
package unnamed;

/** A shared default value chosen by its kind byte. */
public final class VariantSingleton {
    public final byte kind;

    public VariantSingleton(byte kind) {
        this.kind = kind;
    }
}
