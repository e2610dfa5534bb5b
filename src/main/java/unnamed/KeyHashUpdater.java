/*
 * Needs a ComposerImpl, or the cast throws; it records the remembered value first, then writes the
 * hash onto the composer's current node.
 */
package unnamed;

/** Stand-in: stores the compound key hash in its slot and sets it on the current node. */
public abstract class KeyHashUpdater {
    public static void update(int remembered, Composer composer, int keyHash, KeyHashSetter setter) {
        ComposerImpl c = (ComposerImpl) composer;
        c.updateRememberedValue(remembered);
        setter.set(c.currentNode(), keyHash);
    }
}
