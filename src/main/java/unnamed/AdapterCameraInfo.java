/*
 * Holds a camera's id together with the config applied to it; both are set once, and the config is
 * kept untyped.
 */
package unnamed;

/** A camera's info as an adapter sees it: id and the camera config applied to it. */
public final class AdapterCameraInfo {
    public final String cameraId;
    public final Object cameraConfig;

    public AdapterCameraInfo(String cameraId, Object cameraConfig) {
        this.cameraId = cameraId;
        this.cameraConfig = cameraConfig;
    }
}
