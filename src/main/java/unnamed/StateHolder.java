package unnamed;

/**
 * Stand-in for Compose's ModifierNodeElement: creates its node once and updates it when an
 * unequal element takes its place. The merged elements name the pair create/update or
 * capture/restore; each name falls back on the other.
 */
public abstract class StateHolder implements Modifier {
    public State create() {
        return capture();
    }

    public State capture() {
        throw new IllegalStateException(getClass().getSimpleName() + " creates no node");
    }

    public void update(State node) {
        restore(node);
    }

    public void restore(State node) {
    }
}
