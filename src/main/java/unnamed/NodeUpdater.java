/*
 * Forwards to ComposeNodes.set, so the composer must be a ComposerImpl or the cast throws.
 */
package unnamed;

/** Stand-in: Updater.set under its long name (ComposeNodes.set). */
public abstract class NodeUpdater {
    public static void set(NodePropertySetter setter, Composer composer, Object value) {
        ComposeNodes.set(setter, (ComposerImpl) composer, value);
    }
}
