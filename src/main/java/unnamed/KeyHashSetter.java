/*
 * Writes a compound key hash directly onto a UiNode; callable only from this package.
 */
package unnamed;

/** Stand-in: the setter of a layout node's compound key hash. */
public final class KeyHashSetter {
    void set(UiNode node, int keyHash) {
        node.keyHash = keyHash;
    }
}
