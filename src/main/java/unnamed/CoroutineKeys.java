/*
 * Exposes the Job context key as a constant for looking up a context's Job; the class cannot be
 * instantiated.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeys {
    /** The key of a coroutine context's Job. */
    public static final CoroutineContext.Key<kotlinx.coroutines.Job> JOB = kotlinx.coroutines.Job.Key;

    private CoroutineKeys() {
    }
}
