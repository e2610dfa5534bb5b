/*
 * Contract for paging further groups: fetch those after a key, and ask whether any remain.
 */
package unnamed;

import java.util.List;

/** A source of the groups after the walked ones: groupsAfter gives them after a key, hasMore tells if more follow. */
public interface FollowingGroupsSource {
    List groupsAfter(Integer afterKey);

    boolean hasMore();
}
