/*
 * Holds one constant option unpacker, named for the image-capture session.
 */
package unnamed;

/** The session config unpacker. */
public final class CaptureModes {
    public static final OptionUnpacker MAXIMIZE_QUALITY = new OptionUnpacker("image-capture session");

    private CaptureModes() {
    }
}
