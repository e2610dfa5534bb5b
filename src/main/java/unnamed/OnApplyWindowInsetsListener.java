/*
 * A single-method callback that takes a view and its WindowInsetsCompat and returns one.
 */
package unnamed;

import android.view.View;

/** A compat insets listener: given the compat insets, returns the insets left. */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
