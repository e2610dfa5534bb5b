// Stand-in for the WebRTC Android library (org.webrtc), whose engine is native: only the members
// the app calls, keeping their state in memory.
package org.webrtc;

import java.util.List;

public class RtpSender {
    private final MediaStreamTrack track;
    private final List<String> streamIds;

    RtpSender(MediaStreamTrack track, List<String> streamIds) {
        this.track = track;
        this.streamIds = streamIds;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public List<String> getStreamIds() {
        return streamIds;
    }
}
