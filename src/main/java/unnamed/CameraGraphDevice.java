/*
 * Names the device a graph targets by its camera id string.
 */
package unnamed;

/** The camera device a graph is configured for. */
public final class CameraGraphDevice {
    public final String cameraId;

    public CameraGraphDevice(String cameraId) {
        this.cameraId = cameraId;
    }
}
