package unnamed;

/** A camera image reader. */
public interface ImageReaderHandle {
    /** How many images may be open at once. */
    int maxImages();
}
