/*
 * An Executor tagged with a kind byte; it runs each command on its Handler's thread through post,
 * so handler must be set first.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Kind 0: the prompt's executor, posting to its handler. */
public final class HandlerHolder implements Executor {
    public final byte kind;
    public Handler handler;

    public HandlerHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
