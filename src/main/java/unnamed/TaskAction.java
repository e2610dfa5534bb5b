/*
 * run takes no input and returns nothing.
 */
package unnamed;

/** A task that a MultiTask of kind 0 runs. */
public interface TaskAction {
    void run();
}
