/*
 * Continuation for a suspended Retryer.process call: each invokeSuspend stores the resumed result,
 * sets the sign bit of label, and re-enters process with null and this object.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public final Retryer owner;
    public Object result;
    public Object value;

    public RetryContinuation(Retryer owner, kotlin.coroutines.Continuation<?> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.process(null, this);
    }
}
