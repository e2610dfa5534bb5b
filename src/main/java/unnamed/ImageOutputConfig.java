/*
 * Holds the two option keys that a use case's config is looked up by: target resolution and target
 * rotation.
 */
package unnamed;

/** Options about the output a use case targets. */
public final class ImageOutputConfig {
    public static final Option TARGET_RESOLUTION = new Option("imageOutput.maxResolution");
    public static final Option TARGET_ROTATION = new Option("imageOutput.targetRotation");

    private ImageOutputConfig() {
    }
}
