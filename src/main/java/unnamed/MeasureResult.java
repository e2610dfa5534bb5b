package unnamed;

import java.util.Map;

/** What a measured layout reports: the alignment lines it provides, by line. */
public interface MeasureResult {
    Map<AlignmentLine, Integer> alignmentLines();
}
