package unnamed;

/** A 3A update asked of a CameraController while its generation was current. */
public final class Request {
    public final long generation;

    public Request(long generation) {
        this.generation = generation;
    }
}
