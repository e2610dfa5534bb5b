package unnamed;

/** Stand-in for camera2-pipe's camera graph session: its closed flag ({@code U}) and 3A controller ({@code W}). */
public final class CameraGraphSession {
    public final Closed U = new Closed();
    public final Controller3A W;

    public CameraGraphSession(Controller3A controller) {
        this.W = controller;
    }

    /** The session's closed flag; {@code a()} is true once closed. */
    public static final class Closed {
        private volatile boolean closed;

        public boolean a() {
            return closed;
        }

        public void close() {
            closed = true;
        }
    }
}
