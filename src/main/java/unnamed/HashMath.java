/*
 * A single hash-combining step: add a long's hash, then multiply by factor.
 */
package unnamed;

public final class HashMath {

    private HashMath() {
    }

    public static int combineLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
