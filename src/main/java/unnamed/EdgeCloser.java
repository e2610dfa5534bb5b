/*
 * Closes every edge in edges when run. edges must be set first, and kind is never read.
 */
package unnamed;

/** Closes every output edge when the input edge closes. */
public final class EdgeCloser implements Runnable {
    public final byte kind;
    public OutputEdges edges;

    public EdgeCloser(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public void run() {
        for (SurfaceEdge edge : edges.values()) {
            edge.close();
        }
    }
}
