/*
 * setTransitioning changes the flag and the focus mode together. While moving, the container
 * blocks focus from its descendants. Afterwards FOCUS_AFTER_DESCENDANTS applies, where the
 * container takes focus only if no child wants it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Holds the action bar; while it moves, its children take no focus. */
public final class ActionBarContainer extends FrameLayout {
    public boolean isTransitioning;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public void setTransitioning(boolean transitioning) {
        this.isTransitioning = transitioning;
        setDescendantFocusability(transitioning ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }
}
