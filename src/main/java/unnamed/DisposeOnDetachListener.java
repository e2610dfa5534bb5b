/*
 * Detaching the view only sets disposed to true. Attaching does nothing, and nothing here clears
 * the flag once it is set.
 */
package unnamed;

import android.view.View;

/** Stand-in: the attach listener that disposes a view's composition when the view is detached. */
public final class DisposeOnDetachListener implements View.OnAttachStateChangeListener {
    public final AbstractComposeView view;
    public boolean disposed;

    public DisposeOnDetachListener(AbstractComposeView view) {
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
