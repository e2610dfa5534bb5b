package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Tag 0 leaves owner.d gone (visibility 8) and resets its state. Other tags only clear s and ask
 * for a new layout.
 */
public final class ViewAnimatorEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final byte $tag;
    public final WindowDecorActionBar owner;

    public ViewAnimatorEndListener(WindowDecorActionBar ownerRef, byte tag) {
        this.$tag = tag;
        this.owner = ownerRef;
    }

    @Override
    public final void onAnimationEnd(View view) {
        byte b = this.$tag;
        WindowDecorActionBar owner = this.owner;
        switch (b) {
            case 0:
                // Translations are reset only when o is set and g exists.
                if (owner.o) {
                    View offsetView = owner.g;
                    if (offsetView != null) {
                        offsetView.setTranslationY(0.0f);
                        owner.d.setTranslationY(0.0f);
                    }
                }
                owner.d.setVisibility(8);
                owner.d.setTransitioning(false);
                owner.s = null;
                ActionModeDestroyedListener callback = owner.k;
                // The callback runs once, because j and k are cleared right after it.
                if (callback != null) {
                    callback.O(owner.j);
                    owner.j = null;
                    owner.k = null;
                }
                // The view is asked to apply insets again after the change.
                View insetsView = owner.c;
                if (insetsView != null) {
                    WeakHashMap insetsMap = ViewCompatState.a;
                    insetsView.requestApplyInsets();
                    return;
                }
                return;
            default:
                owner.s = null;
                owner.d.requestLayout();
                return;
        }
    }
}
