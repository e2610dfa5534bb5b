/*
 * Queues BackStackRecord transactions in pending and runs them in executePending, which refuses
 * once stateSaved is set unless state loss is allowed. Each added fragment gets a fresh random
 * mWho, joins the store's list and active map, receives the host and is created. findFragmentByTag
 * searches newest first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * A fragment manager: committed transactions wait until executePending adds their fragments to
 * the fragment store and attaches them to the host; after the state is saved only transactions
 * that allow state loss are taken.
 */
public class FragmentManager {
    public HostCallbacks host;
    public boolean stateSaved;
    public final ComponentHost store = new ComponentHost((byte) 0);
    final ArrayList<BackStackRecord> pending = new ArrayList<>();

    /**
     * Fills the store's list, active map, cache and retained holder so it has its collections
     * before any fragment is added.
     */
    public FragmentManager() {
        store.source = new ArrayList<BaseFragment>();
        store.store = new HashMap<String, FragmentStateManager>();
        store.cache = new HashMap<String, Object>();
        store.owner = new RetainedFragments();
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public void noteStateNotSaved() {
        stateSaved = false;
    }

    /** The last added fragment with this tag, or null. */
    public BaseFragment findFragmentByTag(String tag) {
        List<Object> added = store.snapshotList();
        for (int i = added.size() - 1; i >= 0; i--) {
            BaseFragment fragment = (BaseFragment) added.get(i);
            if (tag.equals(fragment.mTag)) return fragment;
        }
        return null;
    }

    /** Runs the committed transactions: each fragment is added, made active and attached to the host. */
    public void executePending(boolean allowStateLoss) {
        // The check comes before the loop, so a refused call leaves every pending transaction
        // queued.
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        // Records are taken from the front, in commit order; the emptiness test runs on each pass,
        // so a record queued during the loop also runs before the method returns.
        while (!pending.isEmpty()) {
            for (BaseFragment fragment : pending.remove(0).added) {
                fragment.mWho = UUID.randomUUID().toString();
                store.addFragment(fragment);
                store.addActiveFragment(new FragmentStateManager(fragment));
                fragment.mHost = host;
                fragment.onCreate();
            }
        }
    }

    /** Ends the run of executePending: no transaction is postponed here, so nothing is left. */
    public void finishPending() {
        pending.clear();
    }
}
