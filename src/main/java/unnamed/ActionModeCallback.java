package unnamed;

import android.view.ActionMode;

/** The menu logic of a floating action mode. */
public interface ActionModeCallback extends ActionMode.Callback {
}
