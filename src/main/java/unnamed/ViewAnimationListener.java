/*
 * Callbacks for when a view animation starts, ends or is cancelled, each given the animated view.
 */
package unnamed;

import android.view.View;

public interface ViewAnimationListener {
    void onAnimationCancel(View v);

    void onAnimationEnd(View v);

    void onAnimationStart(View v);
}
