/*
 * Holds one Android View, fixed at construction, and returns it unchanged.
 */
package unnamed;

import android.view.View;

/** Hosts an Android View inside a layout node. */
public final class InteropHost {
    private final View view;

    public InteropHost(View view) {
        this.view = view;
    }

    public View getInteropView() {
        return view;
    }
}
