/*
 * Holds the output format codes that each capture yields; the list is kept as given, not copied.
 */
package unnamed;

import java.util.List;

/** The capture node's input: the output formats each capture produces. */
public final class InputConfig {
    public final List<Integer> outputFormats;

    public InputConfig(List<Integer> outputFormats) {
        this.outputFormats = outputFormats;
    }
}
