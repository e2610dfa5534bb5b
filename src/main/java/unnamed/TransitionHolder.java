/*
 * Tracks a fragment's running transition records. Each end removes its record, and the holder
 * becomes complete when the list empties.
 */
package unnamed;

import java.util.ArrayList;

/** A fragment's transition operation: complete once every running record has ended. */
public class TransitionHolder {
    public Fragment fragment;
    public final ArrayList<TransitionRecord> running = new ArrayList<>();
    public boolean complete;

    public void onTransitionEnd(TransitionRecord record) {
        running.remove(record);
        // An end for a record that is not in the list still marks the holder complete once the
        // list is empty.
        if (running.isEmpty()) {
            complete = true;
        }
    }
}
