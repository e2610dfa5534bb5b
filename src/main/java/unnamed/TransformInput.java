/*
 * An immutable pair of an input edge and the output configs wanted from it. The list is stored as
 * given, not copied.
 */
package unnamed;

import java.util.List;

/** What a surface processor node transforms: the input edge and the outputs wanted from it. */
public final class TransformInput {
    public final SurfaceEdge inputEdge;
    public final List<OutputConfig> outputConfigs;

    public TransformInput(SurfaceEdge inputEdge, List<OutputConfig> outputConfigs) {
        this.inputEdge = inputEdge;
        this.outputConfigs = outputConfigs;
    }
}
