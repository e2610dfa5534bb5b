/*
 * An image that exposes its capture info and format and is released through close.
 */
package unnamed;

/** A captured camera image. */
public interface CapturedImage {
    CaptureInfo imageInfo();

    int getFormat();

    void close();
}
