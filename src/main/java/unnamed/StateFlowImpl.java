/*
 * Only holds two public fields that other code fills and reads.
 */
package unnamed;

/** A modifier element over a FlowSource; sentinel marks that no value has been read yet. */
public final class StateFlowImpl implements Modifier {
    public Object sentinel;
    public FlowSource source;
}
