package unnamed;

/** Stand-in: holds the cached Filled.Fingerprint icon ({@code m}), built on first use. */
public abstract class ms2 {
    public static ae1 m;
}
