package unnamed;

/**
 * Stand-in: holds the cached Filled.Fingerprint icon ({@code m}), built on first use, and the
 * arrangements Top ({@code c}) and SpaceEvenly ({@code e}), kept by their names.
 */
public abstract class ms2 {
    public static final String c = "Top";
    public static final String e = "SpaceEvenly";
    public static ae1 m;
}
