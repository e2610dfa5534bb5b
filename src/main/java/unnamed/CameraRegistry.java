/*
 * Keeps camera handles by id in insertion order, starting empty.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The cameras of the device, by id. */
public final class CameraRegistry {
    public final LinkedHashMap<String, CameraHandle> cameras = new LinkedHashMap<>();
}
