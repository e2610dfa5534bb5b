package unnamed;

/** androidx.collection's empty scatter-map metadata. */
public final class jv2 {
    public static final long[] a = new long[0];

    private jv2() {
    }
}
