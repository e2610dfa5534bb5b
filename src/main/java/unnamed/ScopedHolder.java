package unnamed;

/**
 * Keeps the function given at construction as scope, which cannot be reassigned.
 */
public abstract class ScopedHolder {
    public final ComposableFunction scope;

    public ScopedHolder(ComposableFunction function) {
        this.scope = function;
    }
}
