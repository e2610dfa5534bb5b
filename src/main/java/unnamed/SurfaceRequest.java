/*
 * Made by SurfaceEdge.createSurfaceRequest; primary is recorded as given and not interpreted here.
 */
package unnamed;

/** A request for the surface that feeds an edge, from a camera. */
public final class SurfaceRequest {
    public final SurfaceEdge edge;
    public final CameraHandle camera;
    public final boolean primary;

    public SurfaceRequest(SurfaceEdge edge, CameraHandle camera, boolean primary) {
        this.edge = edge;
        this.camera = camera;
        this.primary = primary;
    }
}
