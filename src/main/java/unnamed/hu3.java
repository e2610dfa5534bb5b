package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Compat window insets over the platform's. */
public final class hu3 {
    public final WindowInsets insets;

    public hu3(WindowInsets insets) {
        this.insets = insets;
    }

    /** The compat form of platform insets dispatched to the view. */
    public static hu3 c(View view, WindowInsets insets) {
        return new hu3(insets);
    }

    /** Back to the platform form. */
    public WindowInsets b() {
        return this.insets;
    }
}
