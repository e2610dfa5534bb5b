package unnamed;

/**
 * Implemented by anything that can hand out its ScopeContext.
 */
public interface ContextProvider {
    ScopeContext getContext();
}
