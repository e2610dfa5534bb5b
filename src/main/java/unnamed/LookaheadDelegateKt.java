/*
 * Follows parentDelegate until it returns null and answers the last delegate reached. A delegate
 * without parents is its own root, and null gives null.
 */
package unnamed;

/** Stand-in: rootLookaheadDelegate; phoneInTalk caches the Filled.PhoneInTalk icon. */
public abstract class LookaheadDelegateKt {
    public static ImageVector phoneInTalk;

    public static LookaheadDelegate rootLookaheadDelegate(LookaheadDelegate delegate) {
        LookaheadDelegate root = delegate;
        for (LookaheadDelegate d = delegate; d != null; d = d.parentDelegate()) root = d;
        return root;
    }
}
