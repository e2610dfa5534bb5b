package unnamed;

/** The receiver that registered tasks are delivered on. */
public interface TaskReceiver {
}
