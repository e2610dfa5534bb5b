package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Implemented by anything that can hand out its CoroutineContext.
 */
public interface ContextProvider {
    CoroutineContext getContext();
}
