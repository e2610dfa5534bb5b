/*
 * Looks up camera metadata by id in a public HashMap that starts empty and is filled from outside
 * this class.
 */
package unnamed;

import java.util.HashMap;

/** The static metadata of each camera, by camera id. */
public final class CameraMetadataProvider {
    public final HashMap<String, CameraMetadata> metadata = new HashMap<>();

    /** The camera's metadata, or null when the camera is unknown. */
    public static CameraMetadata metadataFor(CameraMetadataProvider provider, String cameraId) {
        return provider.metadata.get(cameraId);
    }
}
