/*
 * Pairs a block with an atomic slot for the Job now running it; the slot starts empty, and the
 * block never changes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

/** Runs its block in one job at a time: a restart cancels the running job. */
public final class Holder {
    public final AtomicReference<Job> jobRef = new AtomicReference<>();
    public final Function0 block;

    public Holder(Function0 block) {
        this.block = block;
    }
}
