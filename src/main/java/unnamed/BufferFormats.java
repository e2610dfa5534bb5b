package unnamed;

/** The capture config unpacker. */
public final class BufferFormats {
    public static final OptionUnpacker DEFAULT_FORMAT = new OptionUnpacker("capture");

    private BufferFormats() {
    }
}
