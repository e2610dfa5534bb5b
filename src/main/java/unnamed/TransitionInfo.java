/*
 * Holds the transition object as an untyped value.
 */
package unnamed;

/** The transition side of an operation: the holder told when its transitions end. */
public class TransitionInfo {
    public Object transition;
}
