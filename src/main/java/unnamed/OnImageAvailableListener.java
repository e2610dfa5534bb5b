/*
 * A single-method callback handed the ImageReaderProxy that has an image.
 */
package unnamed;

/** Told when an image reader has an image ready. */
public interface OnImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
