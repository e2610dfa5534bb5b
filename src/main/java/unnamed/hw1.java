package unnamed;

/** Stand-in: rootLookaheadDelegate. */
public abstract class hw1 {
    public static fw1 q(fw1 delegate) {
        fw1 root = delegate;
        for (fw1 d = delegate; d != null; d = d.parentDelegate()) root = d;
        return root;
    }
}
