/*
 * Holds the retained fragments in a map keyed by each fragment's mWho.
 */
package unnamed;

import java.util.HashMap;

/** The fragments kept across configuration changes, by id. */
public final class RetainedFragments {
    public final HashMap<String, BaseFragment> retained = new HashMap<>();

    public void addRetained(BaseFragment fragment) {
        // When the id is already present, the first fragment stays and the later add is ignored.
        if (!retained.containsKey(fragment.mWho)) {
            retained.put(fragment.mWho, fragment);
        }
    }

    public void removeRetained(BaseFragment fragment) {
        retained.remove(fragment.mWho);
    }
}
