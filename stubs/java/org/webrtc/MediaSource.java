// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    private State state = State.LIVE;

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
