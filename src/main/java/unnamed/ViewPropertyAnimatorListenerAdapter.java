/*
 * Abstract only to force subclassing. All three callbacks ignore the view and return at once.
 */
package unnamed;

import android.view.View;

/** A ViewAnimationListener that does nothing; subclasses pick the callbacks they need. */
public abstract class ViewPropertyAnimatorListenerAdapter implements ViewAnimationListener {
    @Override
    public void onAnimationCancel(View v) {
    }

    @Override
    public void onAnimationEnd(View v) {
    }

    @Override
    public void onAnimationStart(View v) {
    }
}
