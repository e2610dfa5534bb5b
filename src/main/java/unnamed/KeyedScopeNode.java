package unnamed;

/** A node that keeps one scope per key (g0, made on first use). */
public final class KeyedScopeNode {
    public MutableScatterMap scopes;
}
