/*
 * A sink for outgoing signaling messages; SessionCollector sends each value it collects to one.
 */
package unnamed;

/** Where the controller's outgoing messages go: the realtime channel, or a state listener. */
public interface SignalingChannel {
    void send(Object message);
}
