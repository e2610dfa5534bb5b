/*
 * Collects the fragments to add and, on commit, queues itself on its manager's pending list.
 */
package unnamed;

import java.util.ArrayList;

/** A fragment transaction (androidx BackStackRecord): the fragments it adds, run by its manager. */
public final class BackStackRecord {
    private final FragmentManager manager;
    final ArrayList<BaseFragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void add(int containerViewId, BaseFragment fragment, String tag) {
        // Only the tag is recorded and the fragment appended; the container id is not stored here.
        fragment.mTag = tag;
        added.add(fragment);
    }

    /** Queues the transaction on its manager; without allowStateLoss it fails once the state is saved. */
    public void commit(boolean allowStateLoss, boolean reordering) {
        // stateSaved is set by BaseActivity.onSaveInstanceState. While it is true, a commit
        // without allowStateLoss throws instead of being queued.
        if (!allowStateLoss && manager.stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        manager.pending.add(this);
    }
}
