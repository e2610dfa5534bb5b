/*
 * One unit of work with no input and no result.
 */
package unnamed;

/** Work the call controller runs on its executor. */
public interface TaskBody {
    void run();
}
