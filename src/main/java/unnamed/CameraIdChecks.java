/*
 * Rejects only an empty id; a blank id such as " " passes, and null throws NullPointerException.
 */
package unnamed;

/** Checks a camera id. */
public final class CameraIdChecks {
    private CameraIdChecks() {
    }

    public static void validate(String cameraId) {
        if (cameraId.isEmpty()) {
            throw new IllegalArgumentException("CameraId cannot be empty");
        }
    }
}
