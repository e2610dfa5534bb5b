/*
 * Runs a call-controller action chosen by a kind byte; only kind 7 does anything, and controller
 * must be set before run.
 */
package unnamed;

/** A call controller action by kind; kind 7 hangs up (CallController.dispatchStop). */
public final class ControllerTask implements TaskBody {
    public final byte kind;
    public CallController controller;

    public ControllerTask(int kind) {
        // Narrowing to a byte wraps large values, so 263 becomes 7 and hangs up.
        this.kind = (byte) kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            controller.hangUp();
        }
    }
}
