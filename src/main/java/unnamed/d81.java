package unnamed;

/** The camera device a graph is configured for. */
public final class d81 {
    public final String cameraId;

    public d81(String cameraId) {
        this.cameraId = cameraId;
    }
}
