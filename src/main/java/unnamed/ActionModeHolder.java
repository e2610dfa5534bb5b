/*
 * Two mutable public fields with no logic; both stay null until a caller sets them.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

/** The view a floating action mode is started on, and the mode it last started. */
public class ActionModeHolder {
    public View view;
    public ActionMode actionMode;
}
