/*
 * Starts with initial's entries, copied in through putAll.
 */
package unnamed;

/** CreationExtras that start as a copy of others and take more values. */
public final class MutableExtras extends CreationExtras {
    public MutableExtras(CreationExtras initial) {
        map.putAll(initial.map);
    }
}
