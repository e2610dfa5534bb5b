/*
 * Shared zero-length metadata array used by empty scatter maps.
 */
package unnamed;

/** androidx.collection's empty scatter-map metadata. */
public final class ScatterMapKt {
    public static final long[] emptyGroup = new long[0];

    private ScatterMapKt() {
    }
}
