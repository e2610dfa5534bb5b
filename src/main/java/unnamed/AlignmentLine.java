package unnamed;

/** A line a layout reports to its parent, such as a text baseline. */
public abstract class AlignmentLine {
}
