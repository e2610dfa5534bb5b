/*
 * Walks a drawable tree recursively. A container is checked child by child, a wrapper through its
 * inner drawable, and any other drawable passes.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;

/** Whether a drawable may be mutated: containers and wrappers only when all they hold may. */
public final class DrawableChecks {
    private DrawableChecks() {
    }

    public static boolean canSafelyMutate(Drawable drawable) {
        if (drawable instanceof DrawableContainer) {
            Drawable.ConstantState state = drawable.getConstantState();
            // A container whose constant state is not a DrawableContainerState has no children to
            // check, so it passes. Null children are skipped.
            if (state instanceof DrawableContainer.DrawableContainerState) {
                for (Drawable child : ((DrawableContainer.DrawableContainerState) state).getChildren()) {
                    if (child != null && !canSafelyMutate(child)) {
                        return false;
                    }
                }
            }
        } else if (drawable instanceof DrawableWrapper) {
            Drawable inner = ((DrawableWrapper) drawable).getDrawable();
            // For example, a wrapper around a container that holds one failing child returns false
            // through both levels.
            return inner == null || canSafelyMutate(inner);
        }
        return true;
    }
}
