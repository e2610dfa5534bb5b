package unnamed;

import android.view.View;

/** A compat insets listener: given the compat insets, returns the insets left. */
public interface p82 {
    hu3 i(View view, hu3 insets);
}
