package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's CoroutineContext under the name the merged classes give it. */
public interface ScopeContext extends CoroutineContext {
}
