/*
 * Runnable that acts by its kind byte: kind 29 needs receiver to be a PictureRequest and argument
 * a Throwable, and every other kind does nothing.
 */
package unnamed;

/** A callback run on an executor. Kind 29: a picture request's final error, given to its onError. */
public final class CallbackTask implements Runnable {
    public final byte kind;
    public Object receiver;
    public Object argument;

    public CallbackTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ((PictureRequest) receiver).onError.accept((Throwable) argument);
        }
    }
}
