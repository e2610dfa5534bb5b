/*
 * Builds camera ids: combinedId concatenates adapter ids, and create checks one id and wraps it
 * with an optional physical id and compat id.
 */
package unnamed;

import java.util.ArrayList;

/** The id of a use-case adapter: its camera ids joined. */
public final class CameraIds {
    private CameraIds() {
    }

    public static String combinedId(AdapterCameraInfo primary, AdapterCameraInfo secondary) {
        // The ids are joined with no separator: "0" and "2" give "02"; a null secondary gives the
        // primary id alone.
        return secondary == null ? primary.cameraId : primary.cameraId + secondary.cameraId;
    }

    /**
     * The identifier of a system camera (and of its physical camera when there is one); an
     * empty or blank id is not a camera id.
     */
    public static CameraIdentifier create(String cameraId, String physicalId, CameraCompatId compatId) {
        if (cameraId == null || cameraId.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid camera id: '" + cameraId + "'");
        }
        CameraIdentifier identifier = new CameraIdentifier();
        identifier.cameraIds = new ArrayList();
        // The logical id always comes first, and the physical id, when given, comes second.
        identifier.cameraIds.add(cameraId);
        if (physicalId != null) {
            identifier.cameraIds.add(physicalId);
        }
        identifier.compatId = compatId;
        return identifier;
    }
}
