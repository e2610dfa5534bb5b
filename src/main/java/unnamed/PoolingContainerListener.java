/*
 * Declares the release callback of a pooled view and a helper that always throws
 * NoSuchElementException.
 */
package unnamed;

/** Stand-in for Compose's PoolingContainerListener; throwNoSuchElement is MutableVector's empty failure. */
public interface PoolingContainerListener {
    void onRelease();

    static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
