/*
 * Keeps the FocusRequesterNode objects registered with this requester, in insertion order and
 * without duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

/** Stand-in for Compose's FocusRequester: the focus-requester nodes registered with it. */
public final class FocusRequester {
    public final LinkedHashSet<FocusRequesterNode> nodes = new LinkedHashSet<>();
}
