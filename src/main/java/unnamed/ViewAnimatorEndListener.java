package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Tag 0 leaves owner.d gone (visibility 8) and resets its state. Other tags only clear s and ask
 * for a new layout.
 */
public final class ViewAnimatorEndListener extends hs3 {
    public final byte $tag;
    public final it3 owner;

    public ViewAnimatorEndListener(it3 ownerRef, byte tag) {
        this.$tag = tag;
        this.owner = ownerRef;
    }

    @Override
    public final void onAnimationEnd(View view) {
        byte b = this.$tag;
        it3 owner = this.owner;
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
                y63 callback = owner.k;
                // The callback runs once, because j and k are cleared right after it.
                if (callback != null) {
                    callback.O(owner.j);
                    owner.j = null;
                    owner.k = null;
                }
                // The view is asked to apply insets again after the change.
                View insetsView = owner.c;
                if (insetsView != null) {
                    WeakHashMap insetsMap = mr3.a;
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
