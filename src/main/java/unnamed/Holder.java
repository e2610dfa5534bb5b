package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;

/** Runs its block in one job at a time: a restart cancels the running job. */
public final class Holder {
    public final AtomicReference<Job> jobRef = new AtomicReference<>();
    public final ValueProvider block;

    public Holder(ValueProvider block) {
        this.block = block;
    }
}
