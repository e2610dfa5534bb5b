package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final p82 insetsCallback;

    public WindowInsetsListenerAdapter(View view, p82 callback) {
        this.view = view;
        this.insetsCallback = callback;
    }

    /**
     * The platform insets reach the callback through hu3.c, and the callback's result is turned
     * back into platform insets with b().
     */
    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        hu3 compatInsets = hu3.c(v, windowInsets);
        return this.insetsCallback.i(v, compatInsets).b();
    }
}
