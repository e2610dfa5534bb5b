/*
 * Holds one camera's lens facing, focal lengths and sensor size; the focal-length array is kept by
 * reference, not copied.
 */
package unnamed;

import android.util.SizeF;

/** A camera's static metadata: lens facing, focal lengths (mm) and physical sensor size (mm). */
public final class CameraMetadata {
    public final int lensFacing;
    public final float[] focalLengths;
    public final SizeF sensorSize;

    public CameraMetadata(int lensFacing, float[] focalLengths, SizeF sensorSize) {
        this.lensFacing = lensFacing;
        this.focalLengths = focalLengths;
        this.sensorSize = sensorSize;
    }
}
