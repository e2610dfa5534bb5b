/*
 * Adapts a Runnable to a Consumer: kind 2 ignores the value and runs the task.
 */
package unnamed;

import java.util.function.Consumer;

/** A consumer over a task; kind 2 runs the task for each value it accepts. */
public final class ConsumerTask implements Consumer<Object> {
    public Runnable task;
    public final byte kind;

    public ConsumerTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                task.run();
                return;
            // Any other kind throws on its first accept, not at construction.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
