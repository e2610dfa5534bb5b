package unnamed;

/** The receiver a session-error callback (QueryTask kind 0) is run on: the session (SessionController). */
public interface Receiver {
}
