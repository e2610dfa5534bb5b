/*
 * Gathers a cached icon slot, a Result-failure helper and a per-view listener holder;
 * listenerHolder creates the holder only when the view's tag under the fixed key is empty, so
 * later calls on that view share one list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in: holds the cached Filled.MicOff icon, built by its first user; createFailure is
 * Kotlin's createFailure (a runCatching's failure); listenerHolder is a view's pooling-container listener
 * holder, made once and kept in the view's tag.
 */
public abstract class PoolingContainerKt {
    public static ImageVector micOff;

    /** The listeners of a view in a pooling container: a holds them. */
    public static final class Holder {
        public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
    }

    public static Object createFailure(Throwable exception) {
        // The returned object is what a failed Result carries, so Kotlin's throwOnFailure rethrows
        // the exception.
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Holder listenerHolder(View view) {
        Holder holder = (Holder) view.getTag(R_ID);
        if (holder == null) {
            holder = new Holder();
            view.setTag(R_ID, holder);
        }
        return holder;
    }

    /** The tag key of the holder (an id in the app's range, as Compose's pooling_container_listener_holder_tag). */
    private static final int R_ID = 0x7f0a0fff;
}
