/*
 * Ties a node to the configuration that holds its semantics values.
 */
package unnamed;

public final class SemanticsNode {
    public final SemanticsConfiguration config;

    public SemanticsNode(SemanticsConfiguration config) {
        this.config = config;
    }
}
