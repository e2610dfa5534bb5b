/*
 * Two pairs of names for one contract: create defaults to capture, and update defaults to restore.
 * A subclass that overrides neither create nor capture throws IllegalStateException naming its
 * class; restore does nothing by default.
 */
package unnamed;

/**
 * Stand-in for Compose's ModifierNodeElement: creates its node once and updates it when an
 * unequal element takes its place. The merged elements name the pair create/update or
 * capture/restore; each name falls back on the other.
 */
public abstract class ModifierNodeElement implements Modifier {
    public Node create() {
        return capture();
    }

    public Node capture() {
        throw new IllegalStateException(getClass().getSimpleName() + " creates no node");
    }

    public void update(Node node) {
        restore(node);
    }

    public void restore(Node node) {
    }
}
