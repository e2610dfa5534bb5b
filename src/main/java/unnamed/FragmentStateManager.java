/*
 * Immutable wrapper binding one BaseFragment, fixed at construction, as a store entry.
 */
package unnamed;

/** Holds one active fragment in the fragment store. */
public final class FragmentStateManager {
    public final BaseFragment fragment;

    public FragmentStateManager(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
