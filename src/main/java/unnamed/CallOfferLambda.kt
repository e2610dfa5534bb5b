/*
 * Suspend lambda that gets an offer builder from the repository and builds a task from the
 * captured lists, listener, timeout and delay. It then awaits that task and returns its result.
 * invoke makes a fresh copy through create and runs it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CallOfferLambda(
    private val repository: OfferRepository,
    completion: Continuation<*>?,
    private val servers: List<*>,
    private val candidates: List<*>,
    private val extras: List<*>,
    private val listener: OfferListener,
    private val timeout: OfferTimeout,
    private val delayMillis: Long,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    private var isResumed = false

    override fun create(value: Any?, completion: Continuation<*>): ContinuationImpl<*> =
        CallOfferLambda(repository, completion, servers, candidates, extras, listener, timeout, delayMillis)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as CallOfferLambda).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        // isResumed is set before the await, so a resumed coroutine lands here and returns the
        // awaited value after checking for failure.
        if (isResumed) { Coroutines.throwOnFailure(value); return value }

        Coroutines.throwOnFailure(value)
        val builder = repository.offerBuilder()
        val task = builder.build(servers, candidates, extras, listener, timeout, delayMillis)

        isResumed = true
        return (task as OfferDeferred).await(this)
    }
}
