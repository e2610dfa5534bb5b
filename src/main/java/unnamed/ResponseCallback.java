/*
 * Interface through which a dispatched request's response object is delivered.
 */
package unnamed;

/** Told the response to a dispatched request. */
public interface ResponseCallback {
    void onResponse(Object response);
}
