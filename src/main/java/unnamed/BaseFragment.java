/*
 * Models a fragment for the fragment store: its identity, flags and host, plus a tree of child
 * fragments that can be searched by id.
 */
package unnamed;

import java.util.ArrayList;

/** A fragment as the fragment store sees it: its id, added and retain flags, and its children. */
public class BaseFragment {
    public String mWho;
    public boolean mAdded;
    public boolean mRetainInstance;
    public boolean mRetainInstanceChangedWhileDetached;
    public final ArrayList<BaseFragment> mChildFragments = new ArrayList<>();
    public String mTag;
    public HostCallbacks mHost;

    /** Called once the fragment manager has attached the fragment to its host. */
    public void onCreate() {
    }

    /** This fragment when the id is its own, else the first child (at any depth) with that id. */
    public BaseFragment findFragmentByWho(String who) {
        // The search is depth first: this fragment, then each child's subtree in list order, so
        // the first match in that order wins. A null who throws NullPointerException.
        if (who.equals(mWho)) {
            return this;
        }
        for (BaseFragment child : mChildFragments) {
            BaseFragment found = child.findFragmentByWho(who);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mWho + "}";
    }
}
