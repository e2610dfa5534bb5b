/*
 * close narrows AutoCloseable's close and throws no checked exception, so try-with-resources needs
 * no catch.
 */
package unnamed;

/** An image taken from an image reader; closing it hands its buffer back. */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();
}
