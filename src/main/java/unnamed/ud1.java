package unnamed;

/** Told when an image reader has an image ready. */
public interface ud1 {
    void onImageAvailable(vd1 reader);
}
