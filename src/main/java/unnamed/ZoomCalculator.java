/*
 * Computes horizontal view angles from a camera's first focal length and its sensor width, and
 * finds the reference angle from the default camera registered in defaultCameras for the same lens
 * facing.
 */
package unnamed;

import android.util.SizeF;

import java.util.HashMap;

/** View angles of cameras, and the default camera's angle per lens facing that zoom is measured from. */
public final class ZoomCalculator {
    /**
     * Keyed by lensFacing; referenceAngle throws IllegalStateException for a facing with no entry.
     */
    public final HashMap<Integer, CameraMetadata> defaultCameras = new HashMap<>();

    /** The view angle of the default camera facing the same way. */
    public float referenceAngle(CameraMetadata metadata) {
        CameraMetadata reference = defaultCameras.get(metadata.lensFacing);
        if (reference == null) {
            throw new IllegalStateException("No default camera for lens facing " + metadata.lensFacing);
        }
        return viewAngle(focalLength(reference), sensorSize(reference));
    }

    /** The horizontal view angle in degrees of a lens over a sensor. */
    public static float viewAngle(float focalLength, SizeF sensorSize) {
        if (focalLength <= 0.0f || sensorSize.getWidth() <= 0.0f) {
            throw new IllegalArgumentException("Focal length and sensor size must be positive");
        }
        // Half the sensor width over the focal length is the tangent of half the angle: width 6
        // and focal length 4 give 2·atan(0.75), about 73.7 degrees.
        return (float) Math.toDegrees(2.0 * Math.atan(sensorSize.getWidth() / (2.0 * focalLength)));
    }

    public static float focalLength(CameraMetadata metadata) {
        if (metadata.focalLengths == null || metadata.focalLengths.length == 0) {
            throw new IllegalArgumentException("No focal length");
        }
        // Only the first listed focal length is used.
        return metadata.focalLengths[0];
    }

    public static SizeF sensorSize(CameraMetadata metadata) {
        if (metadata.sensorSize == null) {
            throw new IllegalArgumentException("No sensor size");
        }
        return metadata.sensorSize;
    }
}
