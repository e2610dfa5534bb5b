/*
 * Continuation for RealtimeSyncClient.processQueue: invokeSuspend records the resumed result, sets
 * label's sign bit with 0x80000000, and calls processQueue again with this object.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final RealtimeSyncClient owner;
    public Object result;
    public SyncRepository context;

    public SuspendContinuation(RealtimeSyncClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.processQueue(this);
    }
}
