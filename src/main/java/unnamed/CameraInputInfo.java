/*
 * Immutable description of the source of one output surface. It can only be built through of,
 * because the constructor is private.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

/** What an output surface is made from: input size, crop, camera, rotation and mirroring. */
public final class CameraInputInfo {
    public final Size inputSize;
    /**
     * The Rect is kept by reference, so changing the caller's Rect afterwards also changes this
     * info.
     */
    public final Rect inputCropRect;
    public final CameraHandle camera;
    /**
     * Stored exactly as given; nothing here checks or normalizes the angle.
     */
    public final int rotationDegrees;
    public final boolean mirroring;

    private CameraInputInfo(Size inputSize, Rect inputCropRect, CameraHandle camera, int rotationDegrees, boolean mirroring) {
        this.inputSize = inputSize;
        this.inputCropRect = inputCropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    public static CameraInputInfo of(Size inputSize, Rect inputCropRect, CameraHandle camera, int rotationDegrees, boolean mirroring) {
        return new CameraInputInfo(inputSize, inputCropRect, camera, rotationDegrees, mirroring);
    }
}
