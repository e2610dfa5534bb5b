/*
 * invoke wraps a call to the loader in a suspend lambda and starts it on the given continuation;
 * once the loader finishes, its value, null included, is written into state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** rememberImage's effect (kind 0): runs the loader and puts its image into the state. */
class ImageStateUpdater(
    @JvmField val loader: Function2<Any?, Any?, Any?>,
    @JvmField val state: MutableState,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val update: suspend () -> Unit = { state.value = suspendInvoke(loader, scope) }
        @Suppress("UNCHECKED_CAST")
        return update.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** Runs a suspend lambda in its (scope, continuation) form from a suspend function. */
internal suspend fun suspendInvoke(block: Function2<Any?, Any?, Any?>, scope: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c -> block.invoke(scope, c) }
