/*
 * Supplies a use case's default config for its type and capture mode.
 */
package unnamed;

/** Makes the default config of a use case type. */
public interface ConfigFactory {
    Config getConfig(CaptureType type, int captureMode);
}
