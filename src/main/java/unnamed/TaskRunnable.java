/*
 * A Runnable whose behaviour depends only on tag. body must be set before run is called with tag
 * 3.
 */
package unnamed;

/** The Runnable that hands a TaskBody to an executor; tag 3 runs the body. */
public final class TaskRunnable implements Runnable {
    public final byte tag;
    public TaskBody body;

    public TaskRunnable(int tag) {
        // The int is narrowed to a byte, so larger tags wrap: 259 becomes 3.
        this.tag = (byte) tag;
    }

    @Override
    public void run() {
        if (tag == 3) {
            body.run();
        }
    }
}
