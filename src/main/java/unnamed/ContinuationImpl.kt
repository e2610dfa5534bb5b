/*
 * Drives a suspend body. resumeWith passes the result to invokeSuspend and forwards the outcome to
 * completion. The context is taken from completion, so with a null completion both context and any
 * finishing resume throw NullPointerException.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stand-in for Kotlin's ContinuationImpl: a suspend body's state
 * machine. Resuming runs invokeSuspend with the result (a failure as Coroutines.failureOf gives
 * it); unless it suspends again, its outcome or exception resumes the completion.
 */
abstract class ContinuationImpl<T>(completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    @JvmField val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(value: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>): ContinuationImpl<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A success is unwrapped; a failure goes in as a Coroutines.failureOf value, which
            // throwOnFailure rethrows.
            invokeSuspend(result.getOrElse { Coroutines.failureOf(it) })
        } catch (e: Throwable) {
            // An exception from the body fails the completion, and the return skips the success
            // path.
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means the body will be resumed again later, so completion is left
        // alone for now.
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}

/** Stand-in for Kotlin's SuspendLambda: a suspend lambda's body. */
abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<*>?) : ContinuationImpl<Any?>(completion)
