/*
 * Holds a mutable change list and an implicit root-start flag as one state object.
 */
package unnamed;

/** Stand-in: the composer's reader-tracking state (current scope and a flag), swapped by MultiTask case 7. */
public final class ReaderTrackingState {
    public ChangeList changeList;
    public boolean implicitRootStart;
}
