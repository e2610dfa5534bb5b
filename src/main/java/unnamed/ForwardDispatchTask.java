/*
 * A function invoked with each motion event: every event goes to handler.onTouchEvent, and on a
 * down event its answer sets host.store to Dispatching or NotDispatching.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards one motion event to the view; a down event decides whether dispatching goes on. */
public final class ForwardDispatchTask implements Function1<MotionEvent, Unit> {
    public final byte kind;
    public ComponentHost host;
    public InteropHandler handler;

    public ForwardDispatchTask(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public Unit invoke(MotionEvent event) {
        // Only the down event's result is kept; later events are forwarded with their result
        // ignored, so the state chosen at the down lasts until the next down. host and handler
        // must be set first.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            host.store = handler.onTouchEvent(event) ? DispatchToViewState.Dispatching : DispatchToViewState.NotDispatching;
        } else {
            handler.onTouchEvent(event);
        }
        return Unit.INSTANCE;
    }
}
