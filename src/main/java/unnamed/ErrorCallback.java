/*
 * onError receives the Throwable; each implementation decides what to do with it.
 */
package unnamed;

/** Told the error a dispatched request ended with. */
public interface ErrorCallback {
    void onError(Throwable error);
}
