/*
 * Holds an action bar's views, animation and finished mode as open mutable fields with no
 * behaviour, so whoever uses it reads and sets them directly.
 */
package unnamed;

import android.view.View;

/**
 * A window's action bar: the container, the content view moved with it when moveContent is set, the overlay, the
 * running animation, and the finished action mode whose destroy callback is still to run.
 */
public final class WindowDecorActionBar {
    public boolean moveContent;
    public View content;
    public View overlay;
    public ActionBarContainer container;
    public Object animation;
    public Object mode;
    public ActionModeDestroyedListener destroyListener;
}
