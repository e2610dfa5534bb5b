/*
 * Continuation for a suspending DelayedAction.run call. When resumed, it stores the result and
 * calls run again, passing itself so run can continue from its saved state.
 */
package unnamed;

public final class SuspendInvoker extends ContinuationImpl<Object> {
	public final DelayedAction owner;
	public Object result;

	public int state;

	public kotlin.coroutines.Continuation delegateContinuation;

	public SuspendInvoker(DelayedAction owner, kotlin.coroutines.Continuation<?> completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit of state is set before re-entering run, while the other bits are kept.
		this.state |= Integer.MIN_VALUE;
		return owner.run(0L, this);
	}
}
