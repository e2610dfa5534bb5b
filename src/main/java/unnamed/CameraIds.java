package unnamed;

/** The id of a use-case adapter: its camera ids joined. */
public final class CameraIds {
    private CameraIds() {
    }

    public static String combinedId(AdapterCameraInfo primary, AdapterCameraInfo secondary) {
        return secondary == null ? primary.cameraId : primary.cameraId + secondary.cameraId;
    }
}
