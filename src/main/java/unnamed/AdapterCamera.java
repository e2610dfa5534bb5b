/*
 * Pairs a camera handle with the adapter's info for it, as one value whose fields are fixed at
 * construction.
 */
package unnamed;

/** A camera together with the adapter's info for it. */
public final class AdapterCamera {
    public final CameraHandle camera;
    public final AdapterCameraInfo info;

    public AdapterCamera(CameraHandle camera, AdapterCameraInfo info) {
        this.camera = camera;
        this.info = info;
    }
}
