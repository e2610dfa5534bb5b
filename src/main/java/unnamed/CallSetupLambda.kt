/*
 * Suspend lambda with three modes that connect a coordinator to its call streams. Mode 0 collects
 * the manager's statusFlow and mode 1 its eventFlow, each through a CoordinatorCollector. Any
 * other mode reads the session and handle under the coordinator's lock. When both exist, it
 * collects the session's events through a SessionCollector. isSuspended marks that collection has
 * started, so a resumption only checks for failure and finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CallSetupLambda(
    private val owner: CallCoordinator,
    completion: Continuation<*>?,
    private val mode: Byte,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    private var isSuspended = false

    override fun create(value: Any?, completion: Continuation<*>): ContinuationImpl<*> =
        when (mode) {
            (0).toByte() -> CallSetupLambda(owner, completion, 0)
            (1).toByte() -> CallSetupLambda(owner, completion, 1)
            else -> CallSetupLambda(owner, completion, 2)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // For modes 0 and 1 the caller always receives COROUTINE_SUSPENDED, whatever invokeSuspend
        // returned; the other mode passes its result through.
        return when (mode) {
            (0).toByte(), (1).toByte() -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CallSetupLambda).invokeSuspend(Unit)
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
            else ->
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CallSetupLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        return when (mode) {
            (0).toByte() -> {
                if (isSuspended) { Coroutines.throwOnFailure(value); null }
                else {
                    Coroutines.throwOnFailure(value)
                    val coordinator = owner
                    val statusFlow = coordinator.manager.statusFlow
                    val collector = CoordinatorCollector(0).apply { this.coordinator = coordinator }
                    // The fence orders the collector's field writes before the collector is handed
                    // to collect.
                    java.lang.invoke.VarHandle.storeStoreFence()
                    // Set before collecting so that a resumption takes the first branch.
                    isSuspended = true
                    statusFlow.source.collect(collector, this)
                    kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
            }
            (1).toByte() -> {
                if (isSuspended) { Coroutines.throwOnFailure(value); null }
                else {
                    Coroutines.throwOnFailure(value)
                    val coordinator = owner
                    val eventFlow = coordinator.manager.eventFlow
                    val collector = CoordinatorCollector(1).apply { this.coordinator = coordinator }
                    java.lang.invoke.VarHandle.storeStoreFence()
                    isSuspended = true
                    eventFlow.source.collect(collector, this)
                    kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
            }
            else -> {
                if (isSuspended) { Coroutines.throwOnFailure(value) }
                else {
                    Coroutines.throwOnFailure(value)
                    val coordinator = owner
                    isSuspended = true
                    val handleRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val session: CallSession?
                    synchronized(coordinator.lock) {
                        session = coordinator.session
                        handleRef.element = coordinator.handle
                    }
                    // Without a session or handle, or when collect finishes without suspending,
                    // this mode returns Unit at once.
                    if (session != null) {
                        if (handleRef.element != null) {
                            val events = session.events
                            val collector = SessionCollector(1).apply { ref = handleRef; this.coordinator = coordinator }
                            java.lang.invoke.VarHandle.storeStoreFence()
                            if (events.collect(collector, this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED)
                                return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
        }
    }
}
