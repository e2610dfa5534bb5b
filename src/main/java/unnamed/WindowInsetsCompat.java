/*
 * Wraps a platform WindowInsets without changing it; toWindowInsetsCompat ignores its view
 * argument and toWindowInsets hands back the object it was given, so a round trip returns the
 * identical instance.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Compat window insets over the platform's. */
public final class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /** The compat form of platform insets dispatched to the view. */
    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    /** Back to the platform form. */
    public WindowInsets toWindowInsets() {
        return this.insets;
    }
}
