/*
 * A mutable holder; toString shows only the colours, for example LinearGradient[a, b], and not the
 * offsets.
 */
package unnamed;

import java.util.List;

/** Stand-in for Compose's LinearGradient brush: its colours and packed start and end offsets. */
public final class LinearGradient {
    public List colors;
    public long start;
    public long end;

    @Override
    public String toString() {
        return "LinearGradient" + colors;
    }
}
