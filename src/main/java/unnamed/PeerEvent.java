package unnamed;

/** An event given to a PeerStateListener. */
public class PeerEvent {
}
