package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's static characteristics by key. */
public interface Characteristics {
    <T> T get(CameraCharacteristics.Key<T> key);
}
