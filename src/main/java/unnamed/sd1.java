package unnamed;

/** An image taken from an image reader; closing it hands its buffer back. */
public interface sd1 extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();
}
