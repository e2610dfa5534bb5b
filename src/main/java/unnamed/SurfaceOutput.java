/*
 * Ties an edge to the format and camera input info chosen for its output;
 * SurfaceEdge.createSurfaceOutput makes these.
 */
package unnamed;

/** A surface handed to a processor to draw one output edge into. */
public final class SurfaceOutput {
    public final SurfaceEdge edge;
    public final int format;
    public final CameraInputInfo inputInfo;

    public SurfaceOutput(SurfaceEdge edge, int format, CameraInputInfo inputInfo) {
        this.edge = edge;
        this.format = format;
        this.inputInfo = inputInfo;
    }
}
