// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
