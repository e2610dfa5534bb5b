package unnamed;

import kotlinx.coroutines.CoroutineStart;

/** kotlinx-coroutines' CoroutineStart values under the name the merged classes give them. */
public final class StartMode {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private StartMode() {
    }
}
