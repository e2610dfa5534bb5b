package unnamed;

/** A task that a MultiTask of kind 0 runs: a() runs it. */
public interface TaskAction {
    void run();
}
