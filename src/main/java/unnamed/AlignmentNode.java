/*
 * One node in a chain of measured layouts, walked inward through child, carrying its measure
 * result, packed position and placing flags.
 */
package unnamed;

/**
 * A measured layout in a chain of coordinators: its child is the next one inward. position packs
 * x in the high and y in the low 32 bits.
 */
public class AlignmentNode {
    public AlignmentNode child;
    public MeasureResult measureResult;
    public long position;
    public boolean placingForAlignment;
    public boolean shallowPlacing;

    public AlignmentNode child() {
        return child;
    }

    public MeasureResult measureResult() {
        return measureResult;
    }

    public long position() {
        return position;
    }

    /** The line's position as this node's own measure reports it, or Integer.MIN_VALUE. */
    public int alignmentLinePosition(AlignmentLine line) {
        // The value stored for the line must be an Integer, or the cast throws; a missing result
        // and an unreported line both give Integer.MIN_VALUE.
        Integer own = measureResult == null ? null : (Integer) measureResult.alignmentLines().get(line);
        return own != null ? own : Integer.MIN_VALUE;
    }

    /** Places this node again at its position; the stand-in keeps positions as measured. */
    public void replace() {
    }
}
