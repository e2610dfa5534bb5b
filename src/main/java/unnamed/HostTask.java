/*
 * When run, closes every SurfaceEdge in the host's cache; kind is only stored.
 */
package unnamed;

/** Closes a released surface processor node's output edges. */
public final class HostTask implements Runnable {
    public final byte kind;
    public ComponentHost host;

    public HostTask(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public void run() {
        // The cache must hold OutputEdges or null: anything else throws ClassCastException, and
        // null makes run do nothing.
        OutputEdges edges = (OutputEdges) host.cache;
        if (edges != null) {
            for (SurfaceEdge edge : edges.values()) {
                edge.close();
            }
        }
    }
}
