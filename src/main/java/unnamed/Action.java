/*
 * previous may be null on a first run. The block runs synchronously inside invoke and Unit is
 * returned, so the coroutine completes without suspending; cancel(null) passes no cause.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;

/** Kind 3: the body of a Holder's restarted job; it cancels the job it replaces, then runs the block. */
public final class Action implements Function2 {
    public final Job previous;
    public final Holder holder;
    public final byte kind;

    public Action(Job previous, Holder holder, ContinuationImpl completion, byte kind) {
        this.previous = previous;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (previous != null) {
            previous.cancel(null);
        }
        holder.block.invoke();
        return Unit.INSTANCE;
    }
}
