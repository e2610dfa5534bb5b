/*
 * Passes its stored reader, not the one it is given, to its stored listener; both fields must be
 * set, with the right types, beforehand.
 */
package unnamed;

/** Forwards an image-available call to the listener, naming the wrapper as the reader. */
public final class ImageAvailableForwarder implements OnImageAvailableListener {
    public final byte kind;
    public Object reader;
    public Object listener;

    public ImageAvailableForwarder(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        ((OnImageAvailableListener) this.listener).onImageAvailable((ImageReaderProxy) this.reader);
    }
}
