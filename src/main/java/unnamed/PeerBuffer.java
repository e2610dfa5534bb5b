package unnamed;

/** A buffer that a PeerStateListener is told is ready. */
public class PeerBuffer {
}
