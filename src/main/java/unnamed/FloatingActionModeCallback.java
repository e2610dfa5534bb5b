/*
 * Adapts ActionMode.Callback2 to an ActionModeCallback: each of the four lifecycle calls goes
 * straight to callback, and its answer is returned unchanged. callback must be set before the
 * action mode starts, since every method dereferences it without a null check.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** Starts an action mode as floating and hands each of its events to the wrapped callback. */
public class FloatingActionModeCallback extends ActionMode.Callback2 {
    public ActionModeCallback callback;

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(mode);
    }
}
