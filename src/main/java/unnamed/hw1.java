package unnamed;

/** Stand-in: rootLookaheadDelegate; {@code a} caches the Filled.PhoneInTalk icon. */
public abstract class hw1 {
    public static ae1 a;

    public static fw1 q(fw1 delegate) {
        fw1 root = delegate;
        for (fw1 d = delegate; d != null; d = d.parentDelegate()) root = d;
        return root;
    }
}
