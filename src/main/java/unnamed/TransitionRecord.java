/*
 * Links a running transition back to its operation's info.
 */
package unnamed;

/** One running view transition and the info of the operation it belongs to. */
public class TransitionRecord {
    public TransitionInfo holder;
}
