/*
 * Checked exception that carries only a message, with no cause attached.
 */
package unnamed;

/** A camera request that could not be carried out. */
public final class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
