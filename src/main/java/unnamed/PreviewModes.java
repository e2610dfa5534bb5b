/*
 * Holds one shared OptionUnpacker, built once with the name session.
 */
package unnamed;

/** The session config unpacker of every use case but image capture. */
public final class PreviewModes {
    public static final OptionUnpacker OPTIMIZE_LATENCY = new OptionUnpacker("session");

    private PreviewModes() {
    }
}
