package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** kotlinx-coroutines' withContext under the name the files give it. */
object CoroutineContexts {
    @JvmStatic
    suspend fun <T> switchTo(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
