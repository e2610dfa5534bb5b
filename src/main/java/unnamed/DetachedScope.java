package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx-coroutines' GlobalScope under the name the merged classes give it. */
public final class DetachedScope {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private DetachedScope() {
    }
}
