package unnamed;

/** A horizontal line: its position is a y coordinate. */
public final class HorizontalAlignmentLine extends AlignmentLine {
}
