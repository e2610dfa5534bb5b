package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final OnApplyWindowInsetsListener insetsCallback;

    public WindowInsetsListenerAdapter(View view, OnApplyWindowInsetsListener callback) {
        this.view = view;
        this.insetsCallback = callback;
    }

    /**
     * The platform insets reach the callback through WindowInsetsCompat.toWindowInsetsCompat, and the callback's result is turned
     * back into platform insets with b().
     */
    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(v, windowInsets);
        return this.insetsCallback.onApplyWindowInsets(v, compatInsets).toWindowInsets();
    }
}
