/*
 * Links a scope back to its owning node; marked starts false until something sets it.
 */
package unnamed;

/** The scope of one key of a KeyedScopeNode: whether the last run marked it. */
public final class KeyScope {
    public final KeyedScopeNode owner;
    public boolean marked;

    public KeyScope(KeyedScopeNode owner) {
        this.owner = owner;
    }
}
