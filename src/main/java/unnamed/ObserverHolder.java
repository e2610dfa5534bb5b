/*
 * A LinkedHashSet keeps insertion order and ignores an observer added twice.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The observers of one value, in the order they were added. */
public final class ObserverHolder {
    public final Set<Observer> observers = new LinkedHashSet<>();
}
