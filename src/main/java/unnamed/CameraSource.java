/*
 * Holds the CameraManager fetched from the context, plus the latest camera list and its error.
 * updateCameraList replaces both under the object's monitor, so the list and the error are written
 * together.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import java.util.List;

/** The cameras present, as the camera service lists them; the last refresh's list or failure. */
public final class CameraSource {
    public final Object cameraManager;
    public List<CameraIdentifier> cameras;
    public Throwable error;

    public CameraSource(Context context) {
        this.cameraManager = context.getSystemService(CameraManager.class);
    }

    public synchronized void updateCameraList(List<CameraIdentifier> cameras, Throwable error) {
        this.cameras = cameras;
        this.error = error;
    }
}
