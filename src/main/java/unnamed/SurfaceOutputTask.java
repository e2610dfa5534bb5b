/*
 * Handles the completion of a SurfaceOutput future. On success it passes the output to the
 * SurfaceProcessor held as host.source; on failure it logs a warning naming the edge's targets.
 */
package unnamed;

import android.util.Log;

import java.util.function.BiConsumer;

/** Hands an output edge's surface to the node's processor once it is ready. */
public final class SurfaceOutputTask implements BiConsumer<SurfaceOutput, Throwable> {
    public final byte kind;
    public ComponentHost host;
    public SurfaceEdge edge;

    public SurfaceOutputTask(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public void accept(SurfaceOutput output, Throwable error) {
        // A failure is only logged, never rethrown, and host and edge must be set before this
        // runs.
        if (error == null) {
            ((SurfaceProcessor) host.source).onOutputSurface(output);
        } else {
            Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + edge.targets, error);
        }
    }
}
