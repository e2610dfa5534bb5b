/*
 * Identifies an opened camera by id; for id "0", toString gives Camera@0.
 */
package unnamed;

/** An opened camera, by id. */
public final class CameraHandle {
    public final String id;

    public CameraHandle(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Camera@" + id;
    }
}
