/*
 * Callback that receives the result of the task it was added to.
 */
package unnamed;

/** Told the result of the task it was added to. */
public interface ResultListener {
    void onResult(Object result);
}
