/*
 * Pairs an image reader handle with a lock and a count of images handed out and not yet closed.
 */
package unnamed;

/**
 * An image reader that counts the images it handed out and that are not yet closed; the count is
 * read and changed under lock.
 */
public final class SafeImageReader {
    public final Object lock = new Object();
    public ImageReaderHandle reader;
    public int outstandingImages;

    public SafeImageReader(ImageReaderHandle reader) {
        this.reader = reader;
    }
}
