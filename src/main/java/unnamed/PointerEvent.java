/*
 * Groups a pointer event's per-pointer changes with the MotionEvent it came from and a consumption
 * record; the record is a mutable object, so every holder of the same record sees a consumed flag
 * that any handler sets.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

/** A pointer event: its changes, the platform event it came from, and its consumption record. */
public final class PointerEvent {
    public final List<PointerInputChange> changes;
    public final MotionEvent motionEvent;
    public final Consumption consumption;

    public PointerEvent(List<PointerInputChange> changes, MotionEvent motionEvent, Consumption consumption) {
        this.changes = changes;
        this.motionEvent = motionEvent;
        this.consumption = consumption;
    }

    /** Whether later movement of this event may be consumed by others. */
    public static final class Consumption {
        public boolean consumed;
    }
}
