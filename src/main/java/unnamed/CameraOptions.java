/*
 * Declares four option keys for a use case's defaults, each an Option built from its string name.
 * The class holds only constants and cannot be instantiated.
 */
package unnamed;

/** Options of a use case's default config. */
public final class CameraOptions {
    /** The default session config (a SessionConfig). */
    public static final Option CANDIDATE_OPTIONS = new Option("useCase.defaultSessionConfig");
    /** The default capture config (a CaptureTemplate). */
    public static final Option ROTATION_MODE = new Option("useCase.defaultCaptureConfig");
    /** The option unpacker for the session config. */
    public static final Option CAPTURE_MODE = new Option("useCase.sessionConfigUnpacker");
    /** The option unpacker for the capture config. */
    public static final Option BUFFER_FORMAT = new Option("useCase.captureConfigUnpacker");

    private CameraOptions() {
    }
}
