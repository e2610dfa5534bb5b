package unnamed;

public final class SuspendInvoker extends sd0 {
	public final DelayedAction owner;
	public Object result;

	public int state;

	public t80 delegateContinuation;

	public SuspendInvoker(DelayedAction owner, kotlin.coroutines.Continuation<?> completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit in state marks this as a resumed call before it re-enters owner.b.
		this.state |= Integer.MIN_VALUE;
		return owner.b(0L, this);
	}
}
