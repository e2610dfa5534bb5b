/*
 * End-of-animation handler for a WindowDecorActionBar, with behaviour chosen by $tag. Tag 0 resets
 * content translation, sets the container's visibility to 8 and ends its transition. It then fires
 * the pending destroy callback once and requests insets on the overlay. Any other tag only clears
 * the running animation and requests a new layout of the container.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimatorEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final byte $tag;
    public final WindowDecorActionBar owner;

    public ViewAnimatorEndListener(WindowDecorActionBar ownerRef, byte tag) {
        this.$tag = tag;
        this.owner = ownerRef;
    }

    @Override
    public final void onAnimationEnd(View view) {
        WindowDecorActionBar owner = this.owner;
        switch (this.$tag) {
            case 0:
                // Translation is reset only when moveContent is set and content exists; content
                // and container are then reset to 0 together.
                if (owner.moveContent) {
                    View offsetView = owner.content;
                    if (offsetView != null) {
                        offsetView.setTranslationY(0.0f);
                        owner.container.setTranslationY(0.0f);
                    }
                }
                owner.container.setVisibility(8);
                owner.container.setTransitioning(false);
                owner.animation = null;
                ActionModeDestroyedListener callback = owner.destroyListener;
                // The destroy callback runs once with the current mode. Mode and callback are then
                // cleared, so a later end does not call it again.
                if (callback != null) {
                    callback.onDestroyed(owner.mode);
                    owner.mode = null;
                    owner.destroyListener = null;
                }
                View insetsView = owner.overlay;
                if (insetsView != null) {
                    WeakHashMap insetsMap = ViewCompatState.animators;
                    // Insets are requested only when an overlay view is present.
                    insetsView.requestApplyInsets();
                    return;
                }
                return;
            default:
                // Other tags leave visibility and translation alone, clearing only the animation
                // and asking the container to lay out again.
                owner.animation = null;
                owner.container.requestLayout();
                return;
        }
    }
}
