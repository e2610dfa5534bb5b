/*
 * Pairs a 3A controller with a one-way closed flag that starts false.
 */
package unnamed;

/** Stand-in for camera2-pipe's camera graph session: its closed flag and 3A controller. */
public final class CameraGraphSession {
    public final Closed closed = new Closed();
    public final Controller3A controller;

    public CameraGraphSession(Controller3A controller) {
        this.controller = controller;
    }

    /** The session's closed flag; {@code get()} is true once closed. */
    public static final class Closed {
        /**
         * Volatile, so a close on one thread is seen by get on any other; nothing sets it back to
         * false.
         */
        private volatile boolean closed;

        public boolean get() {
            return closed;
        }

        public void close() {
            closed = true;
        }
    }
}
