/*
 * Hands a pointer event's MotionEvent to a block in the layout's coordinates; the event is shifted
 * before the call and shifted back in a finally, so the caller's event is left as it was even when
 * the block throws.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Turns a pointer event back into its platform motion event, in the layout's coordinates. */
public final class PointerEvents {
    private PointerEvents() {
    }

    /**
     * Calls block with the batch's motion event moved by minus the packed offset, or with a
     * cancel copy of it when cancel is set.
     */
    public static void dispatchToView(PointerEvent batch, long offset, Function1<MotionEvent, Unit> block, boolean cancel) {
        MotionEvent event = batch.motionEvent;
        if (event == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.");
        }
        // The high 32 bits hold x's float bits and the low 32 bits hold y's; an offset of (10f,
        // 20f) moves the event by (-10, -20).
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        if (cancel) {
            // Works on a copy, so the cancel action never reaches the original event; the finally
            // recycles that copy.
            event = MotionEvent.obtain(event);
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        event.offsetLocation(-x, -y);
        try {
            block.invoke(event);
        } finally {
            event.offsetLocation(x, y);
            if (cancel) {
                event.recycle();
            }
        }
    }
}
