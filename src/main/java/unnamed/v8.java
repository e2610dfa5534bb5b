package unnamed;

import android.view.View;

/** Stand-in: the attach listener that disposes a view's composition when the view is detached. */
public final class v8 implements View.OnAttachStateChangeListener {
    public final b0 view;
    public boolean disposed;

    public v8(b0 view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        disposed = true;
    }
}
