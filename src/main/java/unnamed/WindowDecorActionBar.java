package unnamed;

import android.view.View;

/**
 * A window's action bar: container d, content view g moved with it when o is set, overlay c, the
 * running animation s, and the finished action mode j whose destroy callback k is still to run.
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
