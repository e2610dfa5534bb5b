/*
 * Carries a host, an input edge and one output entry until run, which hands them to
 * host.processOutputEdge. All three must be set before run.
 */
package unnamed;

import java.util.Map;

/** Makes a new output surface for an output edge that was invalidated. */
public final class EdgeInvalidatedTask implements Runnable {
    public final byte kind;
    public ComponentHost host;
    public SurfaceEdge input;
    public Map.Entry<OutputConfig, SurfaceEdge> entry;

    public EdgeInvalidatedTask(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public void run() {
        host.processOutputEdge(input, entry);
    }
}
