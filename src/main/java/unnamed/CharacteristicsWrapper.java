/*
 * Adapts a platform CameraCharacteristics to the Characteristics interface by passing each key
 * straight through, so a key the camera does not report yields null.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Characteristics over Android's CameraCharacteristics. */
public final class CharacteristicsWrapper implements Characteristics {
    public final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
