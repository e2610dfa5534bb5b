/*
 * Holds per-key scopes in scopes, which stays null until something assigns it.
 */
package unnamed;

/** A node that keeps one scope per key (made on first use). */
public final class KeyedScopeNode {
    public MutableScatterMap scopes;
}
