/*
 * Forwards each event to the view's dispatchTouchEvent and returns whether the view handled it;
 * disallowIntercept is only stored here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Hands motion events to an Android View; the view may ask not to be intercepted. */
public final class InteropHandler {
    public final View view;
    public boolean disallowIntercept;

    public InteropHandler(View view) {
        this.view = view;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return view.dispatchTouchEvent(event);
    }
}
