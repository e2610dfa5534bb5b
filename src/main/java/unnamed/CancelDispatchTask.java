/*
 * A Function1 that hands each motion event to its handler's onTouchEvent. The handler must be set
 * before invoke, and the kind int is narrowed to a byte.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sends a cancel motion event to the view. */
public final class CancelDispatchTask implements Function1<MotionEvent, Unit> {
    public final byte kind;
    public InteropHandler handler;

    public CancelDispatchTask(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public Unit invoke(MotionEvent event) {
        handler.onTouchEvent(event);
        return Unit.INSTANCE;
    }
}
